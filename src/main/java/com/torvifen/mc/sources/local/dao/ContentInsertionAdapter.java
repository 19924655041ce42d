/*
 * Binds a ContentDb into an INSERT OR REPLACE on contents, putting id, title and position at the
 * same indices as the column list in createQuery.
 */
package com.torvifen.mc.sources.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvifen.mc.model.local.ContentDb;

public final class ContentInsertionAdapter extends EntityInsertionAdapter {
    public ContentInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The nullable id and title bind NULL when absent; position is always bound as a number.
        ContentDb contentDb = (ContentDb) obj;
        if (contentDb.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, contentDb.getId());
        }
        if (contentDb.getTitle() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, contentDb.getTitle());
        }
        supportSQLiteStatement.bindLong(3, contentDb.getPosition());
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `contents` (`id`,`title`,`position`) VALUES (?,?,?)";
    }
}
