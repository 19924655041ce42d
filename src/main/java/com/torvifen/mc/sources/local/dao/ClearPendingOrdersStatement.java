/*
 * Shared statement that deletes every row of pending_orders_payed; PendingOrderPayedDao_Impl.clear
 * runs it inside a transaction and then releases it.
 */
package com.torvifen.mc.sources.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearPendingOrdersStatement extends SharedSQLiteStatement {
    public ClearPendingOrdersStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM pending_orders_payed";
    }
}
