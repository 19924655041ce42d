/*
 * Deletes cart_items rows whose ci_id matches the first bound value or whose
 * ci_parent_cart_item_id matches the second.
 */
package com.torvifen.mc.sources.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCartItemsStatement extends SharedSQLiteStatement {
    public DeleteCartItemsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM cart_items WHERE ci_id = ? OR ci_parent_cart_item_id = ?";
    }
}
