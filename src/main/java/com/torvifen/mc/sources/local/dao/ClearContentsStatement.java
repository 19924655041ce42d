/*
 * Shared statement that deletes every row of contents; ContentDao_Impl.clearContents acquires it,
 * runs it in a transaction and releases it.
 */
package com.torvifen.mc.sources.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearContentsStatement extends SharedSQLiteStatement {
    public ClearContentsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM contents";
    }
}
