/*
 * Implements PendingOrderPayedDao over Room for the pending_orders_payed table, which its queries
 * filter by order_id. Rows are written through an inline INSERT OR REPLACE adapter that turns the
 * McPrepaymentType into text with DbConverters, and read back through the reverse conversion.
 * delete and getPendingOrders build an IN clause with one placeholder per requested id.
 * insertPendingOrder and mergePendingOrders wrap the interface's default logic in a transaction,
 * while mergePendingOrder calls its default directly.
 */
package com.torvifen.mc.sources.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvifen.mc.model.local.PendingOrderPayedDb;
import com.torvifen.mc.model.mc.McOrder;
import com.torvifen.mc.model.mc.McOrderDetail;
import com.torvifen.mc.model.mc.McPrepaymentType;
import com.torvifen.mc.sources.local.converter.DbConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PendingOrderPayedDao_Impl implements PendingOrderPayedDao {
    /**
     * One converter instance serves both the adapter's bind and getPendingOrders, so writing and
     * reading use the same text form of the prepayment type.
     */
    public final DbConverters __dbConverters = new DbConverters();
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<PendingOrderPayedDb> __insertionAdapterOfPendingOrderPayedDb;
    public final ClearPendingOrdersStatement __preparedStmtOfClearPendingOrders;

    public PendingOrderPayedDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // This anonymous adapter is typed, so bind receives a PendingOrderPayedDb without a cast.
        this.__insertionAdapterOfPendingOrderPayedDb = new EntityInsertionAdapter<PendingOrderPayedDb>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `pending_orders_payed` (`order_id`,`sales_point_id`,`type`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PendingOrderPayedDb pendingOrderPayedDb) {
                if (pendingOrderPayedDb.getOrderId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, pendingOrderPayedDb.getOrderId());
                }
                // sales_point_id is bound without a null check, while order_id and type bind NULL
                // when absent.
                supportSQLiteStatement.bindLong(2, pendingOrderPayedDb.getSalesPointId());
                // The enum is stored as the string the converter produces, and a null result binds
                // NULL.
                String mcPrepaymentTypeToString = PendingOrderPayedDao_Impl.this.__dbConverters.mcPrepaymentTypeToString(pendingOrderPayedDb.getType());
                if (mcPrepaymentTypeToString == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, mcPrepaymentTypeToString);
                }
            }
        };
        this.__preparedStmtOfClearPendingOrders = new ClearPendingOrdersStatement(roomDatabase);
    }

    @Override
    public void privateInsertOrReplace(PendingOrderPayedDb pendingOrderPayedDb) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPendingOrderPayedDb.insert(pendingOrderPayedDb);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after endTransaction in finally, so the
        // shared statement is returned even when the delete fails.
        SupportSQLiteStatement acquire = this.__preparedStmtOfClearPendingOrders.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearPendingOrders.release(acquire);
        }
    }

    @Override
    public void delete(List<String> list) {
        this.__db.assertNotSuspendingTransaction();
        // The SQL is built on each call because the number of placeholders depends on the list:
        // three ids give IN (?,?,?).
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM pending_orders_payed WHERE order_id IN (");
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        // Compiled fresh for each call instead of taken from a shared statement, since its text
        // varies with the list size.
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        int i = 1;
        // Placeholders are numbered from 1 in list order; a null id binds NULL, which never equals
        // any order_id, so it removes nothing.
        for (String str : list) {
            if (str == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, str);
            }
            i++;
        }
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<PendingOrderPayedDb> getPendingOrders(List<String> list) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM pending_orders_payed WHERE order_id IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        // The argument count equals the list size because the ids are the only bind arguments.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 0);
        int i = 1;
        for (String str : list) {
            if (str == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, str);
            }
            i++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "order_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sales_point_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // sales_point_id is read with getLong as a plain long, and type goes through
                // stringToMcPrepaymentType, which receives null for a NULL column.
                arrayList.add(new PendingOrderPayedDb(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), this.__dbConverters.stringToMcPrepaymentType(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insertPendingOrder(long salesPointId, String orderId, McPrepaymentType type) {
        // An outer transaction around the default logic, so the transactions of any methods it
        // calls on this DAO nest here and commit together.
        this.__db.beginTransaction();
        try {
            PendingOrderPayedDao.DefaultImpls.insertPendingOrder(this, salesPointId, orderId, type);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<McOrder> mergePendingOrders(List<McOrder> list) {
        // As with insertPendingOrder, the merge runs in one outer transaction, and its result is
        // returned only after the transaction is marked successful.
        this.__db.beginTransaction();
        try {
            List<McOrder> merged = PendingOrderPayedDao.DefaultImpls.mergePendingOrders(this, list);
            this.__db.setTransactionSuccessful();
            return merged;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Empty list, since DbConverters is created directly in a field here rather than supplied by
     * the database.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public McOrderDetail mergePendingOrder(McOrderDetail detail) {
        // Calls the default logic with no transaction opened at this level.
        return PendingOrderPayedDao.DefaultImpls.mergePendingOrder(this, detail);
    }
}
