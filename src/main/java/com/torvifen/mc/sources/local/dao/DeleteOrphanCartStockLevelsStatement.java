/*
 * Deletes every cart_stock_levels row whose cs_sku_id no longer appears as a ci_sku_id in any
 * cart_items row.
 */
package com.torvifen.mc.sources.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOrphanCartStockLevelsStatement extends SharedSQLiteStatement {
    public DeleteOrphanCartStockLevelsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM cart_stock_levels WHERE cs_sku_id NOT IN (SELECT DISTINCT ci_sku_id FROM cart_items)";
    }
}
