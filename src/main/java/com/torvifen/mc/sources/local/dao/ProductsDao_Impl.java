/*
 * Implements the products DAO over Room for the search_history table, whose only column, text,
 * holds one search. Inserts and deletes each run in their own transaction on the calling thread.
 * getSearchHistory returns an Observable that runs its query again whenever search_history
 * changes. The delete statement is shared and must be released after each use, while the read
 * query is released only when its callable is finalized.
 */
package com.torvifen.mc.sources.local.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvifen.mc.model.local.ProductSearchDb;

import io.reactivex.Observable;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductsDao_Impl implements ProductsDao {
	public final RoomDatabase __db;

	public final EntityInsertionAdapter<ProductSearchDb> __insertionAdapterOfProductSearchDb;

	public final SharedSQLiteStatement __preparedStmtOfDelete;

	public ProductsDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		// Binds text to the single placeholder, or NULL when the entity has no text.
		this.__insertionAdapterOfProductSearchDb = new EntityInsertionAdapter<ProductSearchDb>(__db) {
			@Override
			public String createQuery() {
				// OR REPLACE makes a constraint conflict replace the old row instead of failing
				// the insert.
				return "INSERT OR REPLACE INTO `search_history` (`text`) VALUES (?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, ProductSearchDb value) {
				if (value.getText() == null) {
					stmt.bindNull(1);
				}
				else {
					stmt.bindString(1, value.getText());
				}
			}
		};
		// Compiled once and shared; every acquire has to be paired with a release.
		this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM search_history WHERE text = ?";
				return _query;
			}
		};
	}

	@Override
	public void insertOrReplace(final ProductSearchDb search) {
		// Throws if called from inside a suspending transaction.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfProductSearchDb.insert(search);
			// Without this mark, endTransaction rolls back, so a failed insert leaves nothing
			// written.
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	public void delete(final String search) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
		int _argIndex = 1;
		// A null search binds NULL, and text = NULL matches no row.
		if (search == null) {
			_stmt.bindNull(_argIndex);
		}
		else {
			_stmt.bindString(_argIndex, search);
		}
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
			// Releasing in finally returns the statement even when the delete throws.
			__preparedStmtOfDelete.release(_stmt);
		}
	}

	@Override
	public Observable<List<ProductSearchDb>> getSearchHistory(final String filter) {
		// The same filter fills both placeholders: NULL makes the first test true for every row,
		// otherwise LIKE matches the pattern the caller has already wrapped, for example %ab%
		// matches cab, ignoring ASCII case in SQLite.
		final String _sql = "SELECT * FROM search_history WHERE (? IS NULL OR text LIKE ? )";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		if (filter == null) {
			_statement.bindNull(_argIndex);
		}
		else {
			_statement.bindString(_argIndex, filter);
		}
		_argIndex = 2;
		if (filter == null) {
			_statement.bindNull(_argIndex);
		}
		else {
			_statement.bindString(_argIndex, filter);
		}
		// Watches search_history: each change to the table runs call again and emits a fresh list.
		return RxRoom.createObservable(__db, false, new String[]{"search_history"}, new Callable<List<ProductSearchDb>>() {
			@Override
			public List<ProductSearchDb> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
					// Sized to the row count, so an empty history gives an empty list.
					final List<ProductSearchDb> _result = new ArrayList<ProductSearchDb>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final ProductSearchDb _item;
						final String _tmpText;
						// A NULL text becomes a ProductSearchDb with null text.
						if (_cursor.isNull(_cursorIndexOfText)) {
							_tmpText = null;
						}
						else {
							_tmpText = _cursor.getString(_cursorIndexOfText);
						}
						_item = new ProductSearchDb(_tmpText);
						_result.add(_item);
					}
					return _result;
				}
				finally {
					// Closed in finally, so the cursor is not leaked when reading fails.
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

	// Returns an empty list because the only column is a plain string.
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
