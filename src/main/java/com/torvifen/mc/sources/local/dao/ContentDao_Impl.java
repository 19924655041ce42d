/*
 * Implements ContentDao over Room for two tables, contents and content_items, whose rows are
 * looked up by id and listed in position order. Writes go through the two INSERT OR REPLACE
 * adapters and the shared clear statement, each inside its own transaction. replaceContents runs
 * the interface's default logic inside one outer transaction, so whatever it writes through this
 * DAO commits or rolls back as a unit. Reads take a pooled RoomSQLiteQuery, bind the id, map
 * cursor columns by name into ContentDb or ContentItemDb, and close the cursor and release the
 * query in finally. getContents instead returns an Observable that re-runs its query whenever the
 * contents table changes.
 */
package com.torvifen.mc.sources.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvifen.mc.model.local.ContentAndItemsDb;
import com.torvifen.mc.model.local.ContentDb;
import com.torvifen.mc.model.local.ContentItemDb;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContentDao_Impl implements ContentDao {
    public final RoomDatabase __db;
    public final ContentInsertionAdapter __insertionAdapterOfContentDb;
    public final ContentItemInsertionAdapter __insertionAdapterOfContentItemDb;
    public final ClearContentsStatement __preparedStmtOfClearContents;

    /**
     * The adapters and the clear statement are built once here and reused by every call on this
     * DAO.
     */
    public ContentDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfContentDb = new ContentInsertionAdapter(roomDatabase);
        this.__insertionAdapterOfContentItemDb = new ContentItemInsertionAdapter(roomDatabase);
        this.__preparedStmtOfClearContents = new ClearContentsStatement(roomDatabase);
    }

    @Override
    public long insertOrReplaceContent(ContentDb contentDb) {
        // Room's guard against running this blocking call while a suspending transaction is open
        // on the thread.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insertAndReturnId yields the row id SQLite reports for the insert, and the caller
            // receives it only after the transaction is marked successful.
            long insertAndReturnId = this.__insertionAdapterOfContentDb.insertAndReturnId(contentDb);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearContents() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released only after
        // endTransaction in finally, so it goes back to Room for reuse even when the delete
        // throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfClearContents.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearContents.release(acquire);
        }
    }

    @Override
    public ContentDb getContent(long j) {
        // Pooled query with one bind argument; the finally block releases it together with the
        // cursor.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM contents WHERE id =? LIMIT 1", 1);
        acquire.bindLong(1, j);
        this.__db.assertNotSuspendingTransaction();
        ContentDb contentDb = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "position");
            // Only the first row is read, and with no match moveToFirst is false so null is
            // returned. The id and title become null when their column is NULL, while position is
            // read with getInt as a plain int.
            if (query.moveToFirst()) {
                contentDb = new ContentDb(query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3));
            }
            return contentDb;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insertOrReplaceContentItems(List<ContentItemDb> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is inserted inside one transaction, so a failure partway through
            // rolls back the items already written.
            this.__insertionAdapterOfContentItemDb.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void replaceContents(List<ContentAndItemsDb> list) {
        this.__db.beginTransaction();
        try {
            // DefaultImpls receives this DAO, so any methods it calls on it open transactions that
            // nest inside this one, and nothing commits unless setTransactionSuccessful below is
            // reached.
            ContentDao.DefaultImpls.replaceContents(this, list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public ContentItemDb getContentItem(long j) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM content_items WHERE id =? LIMIT 1", 1);
        acquire.bindLong(1, j);
        this.__db.assertNotSuspendingTransaction();
        ContentItemDb contentItemDb = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "content_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "position");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "description");
            // Same single-row pattern as getContent: null when no item has the id, and position is
            // the only column read without a null check.
            if (query.moveToFirst()) {
                contentItemDb = new ContentItemDb(query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
            }
            return contentItemDb;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<ContentItemDb> getContentItems(long j) {
        // Returns the items of one content sorted by position ascending; an unknown content id
        // gives an empty list, not null.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM content_items WHERE content_id =? ORDER BY position ASC", 1);
        acquire.bindLong(1, j);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "content_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "position");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "description");
            // Sized to the row count up front so the list does not grow while the rows are read.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new ContentItemDb(query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public Observable<List<ContentDb>> getContents() {
        // Created once per Observable and reused for every re-query, so it is not released after
        // each emission.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM contents ORDER BY position ASC", 0);
        // RxRoom calls the callable again each time the contents table is invalidated and emits a
        // fresh list; false means the query is not run inside a transaction.
        return RxRoom.createObservable(this.__db, false, new String[]{"contents"}, new Callable<List<ContentDb>>() {
            @Override
            public List<ContentDb> call() throws Exception {
                Cursor query = DBUtil.query(ContentDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "position");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new ContentDb(query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow)), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed per emission, because the query must survive for
                    // later re-runs.
                    query.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query returns to Room only when the callable is garbage-collected and
                // finalize runs.
                acquire.release();
            }
        });
    }

    /**
     * Empty because these entities need no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
