/*
 * Shared statement that empties the account table, compiled by Room from createQuery and handed
 * out through acquire and release.
 */
package com.torvifen.mc.sources.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearAccountStatement extends SharedSQLiteStatement {
    public ClearAccountStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM account";
    }
}
