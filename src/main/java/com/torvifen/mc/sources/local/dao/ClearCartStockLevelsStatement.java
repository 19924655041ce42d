/*
 * Shared statement that deletes every row of cart_stock_levels, compiled by Room and reused
 * between acquire and release calls.
 */
package com.torvifen.mc.sources.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearCartStockLevelsStatement extends SharedSQLiteStatement {
    public ClearCartStockLevelsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM cart_stock_levels";
    }
}
