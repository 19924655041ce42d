/*
 * Shared statement that deletes every row of sales_points, compiled by Room from createQuery and
 * reused across acquire and release.
 */
package com.torvifen.mc.sources.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearSalesPointsStatement extends SharedSQLiteStatement {
    public ClearSalesPointsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sales_points";
    }
}
