/*
 * Implements the variation DAO over Room for the variations table, with columns id, type and
 * variation. The type is stored as the enum's name and the variation as a plain decimal string,
 * both through this class's own DbConverters. bindVariationDb and readVariationDb share that
 * mapping between insert, update and both queries. Each write runs in a transaction on the calling
 * thread, and upsert runs the interface's own body inside a single transaction so its reads and
 * writes commit together. getVariations emits again after each change to the table, while get
 * queries only once.
 */
package com.torvifen.mc.sources.local.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvifen.mc.model.local.VariationDb;
import com.torvifen.mc.model.mc.McVariationType;
import com.torvifen.mc.sources.local.converter.DbConverters;

import io.reactivex.Observable;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VariationDao_Impl implements VariationDao {
	public final RoomDatabase __db;

	// Used for the type and variation columns only.
	public final DbConverters __dbConverters = new DbConverters();

	public final EntityInsertionAdapter<VariationDb> __insertionAdapterOfVariationDb;

	public final EntityDeletionOrUpdateAdapter<VariationDb> __updateAdapterOfVariationDb;

	public final SharedSQLiteStatement __preparedStmtOfDelete;

	public final SharedSQLiteStatement __preparedStmtOfClear;

	public VariationDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfVariationDb = new EntityInsertionAdapter<VariationDb>(__db) {
			@Override
			public String createQuery() {
				// OR ABORT makes a conflicting id fail the statement, and with it the surrounding
				// transaction of insert.
				return "INSERT OR ABORT INTO `variations` (`id`,`type`,`variation`) VALUES (?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, VariationDb value) {
				bindVariationDb(stmt, value);
			}
		};
		this.__updateAdapterOfVariationDb = new EntityDeletionOrUpdateAdapter<VariationDb>(__db) {
			@Override
			public String createQuery() {
				// Sets all three columns again, then finds the row by its id in the fourth
				// placeholder.
				return "UPDATE OR ABORT `variations` SET `id` = ?,`type` = ?,`variation` = ? WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, VariationDb value) {
				bindVariationDb(stmt, value);
				// A null id binds NULL, and id = NULL matches no row, so nothing is updated.
				if (value.getId() == null) {
					stmt.bindNull(4);
				}
				else {
					stmt.bindLong(4, value.getId());
				}
			}
		};
		this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// Removes every row of one type.
				final String _query = "DELETE FROM variations WHERE type=?";
				return _query;
			}
		};
		this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM variations";
				return _query;
			}
		};
	}

	// The placeholder order is 1 id, 2 type, 3 variation, and it must match the column lists of
	// both the INSERT and the UPDATE.
	private void bindVariationDb(SupportSQLiteStatement stmt, VariationDb value) {
		if (value.getId() == null) {
			stmt.bindNull(1);
		}
		else {
			stmt.bindLong(1, value.getId());
		}
		// Stores the type's constant name, for example CUSTOMER.
		final String _tmp = __dbConverters.mcVariationTypeToString(value.getType());
		if (_tmp == null) {
			stmt.bindNull(2);
		}
		else {
			stmt.bindString(2, _tmp);
		}
		// A null variation binds NULL; 2.50 is stored as the text 2.50.
		final String _tmp_1 = __dbConverters.nullableBigDecimalToNullableString(value.getVariation());
		if (_tmp_1 == null) {
			stmt.bindNull(3);
		}
		else {
			stmt.bindString(3, _tmp_1);
		}
	}

	// Looks up the column indexes on every row it reads; a missing column throws
	// IllegalArgumentException.
	private VariationDb readVariationDb(Cursor _cursor) {
		final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
		final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
		final int _cursorIndexOfVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "variation");
		final Long _tmpId;
		if (_cursor.isNull(_cursorIndexOfId)) {
			_tmpId = null;
		}
		else {
			_tmpId = _cursor.getLong(_cursorIndexOfId);
		}
		final McVariationType _tmpType;
		final String _tmp;
		if (_cursor.isNull(_cursorIndexOfType)) {
			_tmp = null;
		}
		else {
			_tmp = _cursor.getString(_cursorIndexOfType);
		}
		// An unknown stored name throws from valueOf inside the converter.
		_tmpType = __dbConverters.stringToMcVariationType(_tmp);
		final BigDecimal _tmpVariation;
		final String _tmp_1;
		if (_cursor.isNull(_cursorIndexOfVariation)) {
			_tmp_1 = null;
		}
		else {
			_tmp_1 = _cursor.getString(_cursorIndexOfVariation);
		}
		// Turns the stored text back into a BigDecimal, or null when the column is NULL.
		_tmpVariation = __dbConverters.nullableStringToNullableBigDecimal(_tmp_1);
		return new VariationDb(_tmpId, _tmpType, _tmpVariation);
	}

	@Override
	public void insert(final VariationDb variation) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfVariationDb.insert(variation);
			// Reached only if the insert did not throw, so an aborted insert is rolled back.
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	public void update(final VariationDb variation) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// handle runs the UPDATE; a variation whose id is not in the table changes nothing.
			__updateAdapterOfVariationDb.handle(variation);
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	public void upsert(final McVariationType type, final BigDecimal variation) {
		// The DAO calls made by the default body join this transaction, so a failure in any of
		// them rolls back every write of the upsert.
		__db.beginTransaction();
		try {
			// Runs the interface's own upsert body with this DAO as its receiver.
			VariationDao.DefaultImpls.upsert(VariationDao_Impl.this, type, variation);
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	public void delete(final McVariationType type) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
		int _argIndex = 1;
		// Binds the type's name, matching the way bindVariationDb writes it.
		final String _tmp = __dbConverters.mcVariationTypeToString(type);
		if (_tmp == null) {
			_stmt.bindNull(_argIndex);
		}
		else {
			_stmt.bindString(_argIndex, _tmp);
		}
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
			// Released in finally so the shared statement comes back even on failure.
			__preparedStmtOfDelete.release(_stmt);
		}
	}

	@Override
	public void clear() {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
		__db.beginTransaction();
		try {
			// Deletes every row; running it on an empty table simply deletes nothing.
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
			__preparedStmtOfClear.release(_stmt);
		}
	}

	@Override
	public Observable<List<VariationDb>> getVariations() {
		final String _sql = "SELECT * FROM variations";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// Runs again and emits after each change to variations; an empty table emits an empty
		// list.
		return RxRoom.createObservable(__db, false, new String[]{"variations"}, new Callable<List<VariationDb>>() {
			@Override
			public List<VariationDb> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final List<VariationDb> _result = new ArrayList<VariationDb>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						_result.add(readVariationDb(_cursor));
					}
					return _result;
				}
				finally {
					_cursor.close();
				}
			}

			@Override
			protected void finalize() {
				// Every emission reuses this query, so it is released only when the callable is
				// garbage collected.
				_statement.release();
			}
		});
	}

	@Override
	public VariationDb get(final McVariationType type) {
		// With LIMIT 1, only the first row returned is read when several rows share a type.
		final String _sql = "SELECT * FROM variations WHERE type=? LIMIT 1";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		final String _tmp = __dbConverters.mcVariationTypeToString(type);
		if (_tmp == null) {
			_statement.bindNull(_argIndex);
		}
		else {
			_statement.bindString(_argIndex, _tmp);
		}
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final VariationDb _result;
			// Returns null when no row has this type.
			if(_cursor.moveToFirst()) {
				_result = readVariationDb(_cursor);
			}
			else {
				_result = null;
			}
			return _result;
		}
		finally {
			_cursor.close();
			// This query runs once, so its statement is released right away, unlike the one in
			// getVariations.
			_statement.release();
		}
	}

	// DbConverters is created directly in this class, so no converter needs to be supplied from
	// outside.
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
