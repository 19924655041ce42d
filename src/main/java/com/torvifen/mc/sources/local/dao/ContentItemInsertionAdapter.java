/*
 * Binds a ContentItemDb into an INSERT OR REPLACE on content_items; ContentDao_Impl uses it to
 * write whole item lists inside one transaction.
 */
package com.torvifen.mc.sources.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvifen.mc.model.local.ContentItemDb;

public final class ContentItemInsertionAdapter extends EntityInsertionAdapter {
    public ContentItemInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Indices 1 to 6 follow the column order id, content_id, title, position, image,
        // description in createQuery; reordering either side writes values into the wrong columns.
        ContentItemDb contentItemDb = (ContentItemDb) obj;
        if (contentItemDb.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, contentItemDb.getId());
        }
        if (contentItemDb.getContentId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindLong(2, contentItemDb.getContentId());
        }
        if (contentItemDb.getTitle() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, contentItemDb.getTitle());
        }
        // Position is the only column bound without a null check; each other field binds NULL when
        // its getter returns null.
        supportSQLiteStatement.bindLong(4, contentItemDb.getPosition());
        if (contentItemDb.getImage() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, contentItemDb.getImage());
        }
        if (contentItemDb.getDescription() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, contentItemDb.getDescription());
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `content_items` (`id`,`content_id`,`title`,`position`,`image`,`description`) VALUES (?,?,?,?,?,?)";
    }
}
