/*
 * Stores and reads cart data in two SQLite tables, cart_items and cart_stock_levels, through Room.
 * The constructor builds insert and update adapters that copy CartItemDb and CartStockLevelDb
 * fields into statement parameters. BigDecimal, enum, list and boolean values are converted
 * through one shared DbConverters instance, so the same rules apply on the way in and out. Each
 * write opens its own transaction on __db and marks it successful only after the statement
 * returns, so an exception rolls it back. Several methods instead run a CartDao.DefaultImpls body
 * inside such a transaction, so everything that body writes commits or rolls back together. Reads
 * either return a list once or wrap the same query in an RxJava Observable that reruns when a
 * named table changes.
 */
package com.torvifen.mc.sources.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvifen.mc.model.local.cart.CartItemDb;
import com.torvifen.mc.model.local.cart.CartItemFullDb;
import com.torvifen.mc.model.local.cart.CartItemTypeDb;
import com.torvifen.mc.model.local.cart.CartStockLevelDb;
import com.torvifen.mc.model.local.cart.CourseDb;
import com.torvifen.mc.model.local.cart.OptionValueDb;
import com.torvifen.mc.model.local.cart.SkuOptionValueDb;
import com.torvifen.mc.model.mc.cart.CartItem;
import com.torvifen.mc.model.mc.cart.CartItemQuantityCheck;
import com.torvifen.mc.sources.local.converter.DbConverters;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set in the constructor, and no cart rows are cached here. Each call
 * therefore reads or writes the tables directly, and callers always see what is stored at that
 * moment.
 */
@SuppressWarnings("unchecked")
public final class CartDao_Impl implements CartDao {
	/**
	 * The database that every adapter, prepared statement and query below is bound to. Its
	 * beginTransaction, setTransactionSuccessful and endTransaction calls frame every write in
	 * this class.
	 */
	public final RoomDatabase __db;

	/**
	 * One converter instance shared by all adapters and cursor readers. A value written by any
	 * method here is read back through the matching conversion. The instance is created here, and
	 * getRequiredConverters lists nothing to be supplied from outside.
	 */
	public final DbConverters __converters = new DbConverters();

	/**
	 * Insert adapter for stock rows, using INSERT OR IGNORE. A row that breaks a table constraint
	 * is skipped rather than replacing the stored stock level.
	 */
	public final EntityInsertionAdapter<CartStockLevelDb> __insertionAdapterOfCartStockLevelDb;

	/**
	 * Insert adapter for cart rows, also INSERT OR IGNORE. It is shared by the single-item and
	 * list insert methods.
	 */
	public final EntityInsertionAdapter<CartItemDb> __insertionAdapterOfCartItemDb;

	/**
	 * Update adapter for stock rows, keyed on cs_sku_id with OR ABORT conflict handling. Only
	 * privateUpdateCartStockLevelsDb uses it.
	 */
	public final EntityDeletionOrUpdateAdapter<CartStockLevelDb> __updateAdapterOfCartStockLevelDb;

	/**
	 * Update adapter for cart rows, keyed on ci_id with OR ABORT conflict handling. Both
	 * privateUpdateCartItemDB and privateUpdateCartItemsDB use it.
	 */
	public final EntityDeletionOrUpdateAdapter<CartItemDb> __updateAdapterOfCartItemDb;

	/**
	 * A second stock update adapter that differs from __updateAdapterOfCartStockLevelDb only in
	 * using OR IGNORE. Only updateStocks uses it, so a conflicting row there is skipped instead of
	 * failing the call.
	 */
	public final EntityDeletionOrUpdateAdapter<CartStockLevelDb> __updateAdapterOfCartStockLevelDb_1;

	/**
	 * Reusable statement that clearCart runs. It is acquired before each run and released in a
	 * finally block afterwards.
	 */
	public final ClearCartStockLevelsStatement __preparedStmtOfClearCart;

	/**
	 * Reusable statement that privateClearObsoleteCartStockLevel runs, with the same acquire and
	 * release pattern as __preparedStmtOfClearCart.
	 */
	public final DeleteOrphanCartStockLevelsStatement __preparedStmtOfClearObsoleteCartStockLevel;

	/**
	 * Reusable statement that privateDeleteCartItemDb runs. It takes two parameters, and that
	 * method binds the same cart item id to both.
	 */
	public final DeleteCartItemsStatement __preparedStmtOfDeleteCartItemDb;

	/**
	 * Wires every adapter and prepared statement to the given database, so they all share its
	 * connection and its transactions.
	 */
	public CartDao_Impl(RoomDatabase __db) {
		super();
		this.__db = __db;
		__insertionAdapterOfCartStockLevelDb = new EntityInsertionAdapter<CartStockLevelDb>(__db) {
			@Override
			public String createQuery() {
				// With OR IGNORE, a row that violates a constraint on cart_stock_levels is dropped
				// without an exception. The insert then reports -1 instead of a row id, and any
				// stock level already stored is left as it was.
				return "INSERT OR IGNORE INTO `cart_stock_levels` (`cs_sku_id`,`cs_stock_level`) VALUES (?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, CartStockLevelDb value) {
				if (value.getSkuId() == null) {
					stmt.bindNull(1);
				}
				else {
					stmt.bindString(1, value.getSkuId());
				}
				// The stock level is stored as the converter's text form, not as a SQLite number.
				// Every reader here turns it back with nullableStringToNullableBigDecimal, and
				// both conversions must stay paired.
				final String _tmp = __converters.nullableBigDecimalToNullableString(value.getStockLevel());
				if (_tmp == null) {
					stmt.bindNull(2);
				}
				else {
					stmt.bindString(2, _tmp);
				}
			}
		};
		__insertionAdapterOfCartItemDb = new EntityInsertionAdapter<CartItemDb>(__db) {
			@Override
			public String createQuery() {
				// nullif(?, 0) turns a bound id of 0 into NULL, so an item whose id is still 0 is
				// inserted without an explicit ci_id value. Any other id is written exactly as
				// given. The 23 placeholders follow the column list in order, and bind must use
				// the same positions.
				return "INSERT OR IGNORE INTO `cart_items` (`ci_id`,`ci_type`,`ci_sku_id`,`ci_base_sku_price`,`ci_component_sku_price`,`ci_quantity`,`ci_sold_by_weight`,`ci_item_description`,`ci_sku_description`,`ci_image_url`,`ci_item_id`,`ci_category_id`,`ci_department_id`,`ci_tax_id`,`ci_product_changed`,`ci_product_not_available`,`ci_option_values`,`ci_sku_option_values`,`ci_multiplier`,`ci_courses`,`ci_parent_cart_item_id`,`ci_parent_cart_item_course_id`,`ci_parent_cart_item_course_choice_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, CartItemDb value) {
				// The id is a primitive long and is always bound. The 0 case is handled by nullif
				// in the SQL, not here.
				stmt.bindLong(1, value.getId());
				// The item type goes through the converter to a string. If the converter returns
				// null, the column is stored as NULL.
				final String _tmp = __converters.cartItemTypeToString(value.getType());
				if (_tmp == null) {
					stmt.bindNull(2);
				}
				else {
					stmt.bindString(2, _tmp);
				}
				if (value.getSkuId() == null) {
					stmt.bindNull(3);
				}
				else {
					stmt.bindString(3, value.getSkuId());
				}
				// Base and component prices, like quantity below, are stored as converter text. A
				// null BigDecimal becomes NULL, so a missing price stays distinguishable from
				// zero.
				final String _tmp_1 = __converters.nullableBigDecimalToNullableString(value.getBaseSkuPrice());
				if (_tmp_1 == null) {
					stmt.bindNull(4);
				}
				else {
					stmt.bindString(4, _tmp_1);
				}
				final String _tmp_2 = __converters.nullableBigDecimalToNullableString(value.getComponentSkuPrice());
				if (_tmp_2 == null) {
					stmt.bindNull(5);
				}
				else {
					stmt.bindString(5, _tmp_2);
				}
				final String _tmp_3 = __converters.nullableBigDecimalToNullableString(value.getQuantity());
				if (_tmp_3 == null) {
					stmt.bindNull(6);
				}
				else {
					stmt.bindString(6, _tmp_3);
				}
				// Booleans are stored as 1 or 0. Readers treat any non-zero integer as true.
				final int _tmp_4 = value.getSoldByWeight() ? 1 : 0;
				stmt.bindLong(7, _tmp_4);
				if (value.getItemDescription() == null) {
					stmt.bindNull(8);
				}
				else {
					stmt.bindString(8, value.getItemDescription());
				}
				if (value.getSkuDescription() == null) {
					stmt.bindNull(9);
				}
				else {
					stmt.bindString(9, value.getSkuDescription());
				}
				if (value.getImageUrl() == null) {
					stmt.bindNull(10);
				}
				else {
					stmt.bindString(10, value.getImageUrl());
				}
				if (value.getItemId() == null) {
					stmt.bindNull(11);
				}
				else {
					stmt.bindString(11, value.getItemId());
				}
				if (value.getCategoryId() == null) {
					stmt.bindNull(12);
				}
				else {
					stmt.bindString(12, value.getCategoryId());
				}
				if (value.getDepartmentId() == null) {
					stmt.bindNull(13);
				}
				else {
					stmt.bindString(13, value.getDepartmentId());
				}
				if (value.getTaxId() == null) {
					stmt.bindNull(14);
				}
				else {
					stmt.bindString(14, value.getTaxId());
				}
				final int _tmp_5 = value.getProductChanged() ? 1 : 0;
				stmt.bindLong(15, _tmp_5);
				final int _tmp_6 = value.getProductNotAvailable() ? 1 : 0;
				stmt.bindLong(16, _tmp_6);
				// Option values, SKU option values and courses are each lists. Each list is
				// serialized by the converter into one string column and rebuilt from that string
				// on read.
				final String _tmp_7 = __converters.cartItemOptionValuesToString(value.getOptionValues());
				if (_tmp_7 == null) {
					stmt.bindNull(17);
				}
				else {
					stmt.bindString(17, _tmp_7);
				}
				final String _tmp_8 = __converters.cartItemSkuOptionValuesToString(value.getSkuOptionValues());
				if (_tmp_8 == null) {
					stmt.bindNull(18);
				}
				else {
					stmt.bindString(18, _tmp_8);
				}
				// The multiplier is a primitive int and always bound, so a cart row never stores
				// NULL here through this adapter.
				stmt.bindLong(19, value.getMultiplier());
				final String _tmp_9 = __converters.cartItemCoursesToString(value.getCourses());
				if (_tmp_9 == null) {
					stmt.bindNull(20);
				}
				else {
					stmt.bindString(20, _tmp_9);
				}
				// The parent cart item id is a nullable Long. NULL marks a top-level item, and
				// getCartSizeObservable filters on exactly that, so child items must carry their
				// parent's ci_id.
				if (value.getParentCartItemId() == null) {
					stmt.bindNull(21);
				}
				else {
					stmt.bindLong(21, value.getParentCartItemId());
				}
				if (value.getParentCartItemCourseId() == null) {
					stmt.bindNull(22);
				}
				else {
					stmt.bindString(22, value.getParentCartItemCourseId());
				}
				if (value.getParentCartItemCourseChoiceId() == null) {
					stmt.bindNull(23);
				}
				else {
					stmt.bindString(23, value.getParentCartItemCourseChoiceId());
				}
			}
		};
		__updateAdapterOfCartStockLevelDb = new EntityDeletionOrUpdateAdapter<CartStockLevelDb>(__db) {
			@Override
			public String createQuery() {
				// The row is matched by cs_sku_id. Because the same SKU id is also written into
				// cs_sku_id, the key never changes and only the stock level is replaced. If no row
				// has that SKU id, nothing changes and nothing is inserted. OR ABORT makes a
				// constraint conflict throw and undo this statement's changes.
				return "UPDATE OR ABORT `cart_stock_levels` SET `cs_sku_id` = ?,`cs_stock_level` = ? WHERE `cs_sku_id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, CartStockLevelDb value) {
				if (value.getSkuId() == null) {
					stmt.bindNull(1);
				}
				else {
					stmt.bindString(1, value.getSkuId());
				}
				final String _tmp = __converters.nullableBigDecimalToNullableString(value.getStockLevel());
				if (_tmp == null) {
					stmt.bindNull(2);
				}
				else {
					stmt.bindString(2, _tmp);
				}
				// Parameter 3 is the WHERE key. It must be the same SKU id as parameter 1, or the
				// update would target one row while rewriting its key to another value.
				if (value.getSkuId() == null) {
					stmt.bindNull(3);
				}
				else {
					stmt.bindString(3, value.getSkuId());
				}
			}
		};
		__updateAdapterOfCartItemDb = new EntityDeletionOrUpdateAdapter<CartItemDb>(__db) {
			@Override
			public String createQuery() {
				// Rewrites all 23 cart columns of the row whose ci_id equals the last parameter.
				// Unlike the insert, there is no nullif here, so an item with id 0 only matches a
				// stored ci_id of 0.
				return "UPDATE OR ABORT `cart_items` SET `ci_id` = ?,`ci_type` = ?,`ci_sku_id` = ?,`ci_base_sku_price` = ?,`ci_component_sku_price` = ?,`ci_quantity` = ?,`ci_sold_by_weight` = ?,`ci_item_description` = ?,`ci_sku_description` = ?,`ci_image_url` = ?,`ci_item_id` = ?,`ci_category_id` = ?,`ci_department_id` = ?,`ci_tax_id` = ?,`ci_product_changed` = ?,`ci_product_not_available` = ?,`ci_option_values` = ?,`ci_sku_option_values` = ?,`ci_multiplier` = ?,`ci_courses` = ?,`ci_parent_cart_item_id` = ?,`ci_parent_cart_item_course_id` = ?,`ci_parent_cart_item_course_choice_id` = ? WHERE `ci_id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, CartItemDb value) {
				// Binding the item's own id as the new ci_id keeps the primary key unchanged,
				// because parameter 24 selects the row by that same id.
				stmt.bindLong(1, value.getId());
				final String _tmp = __converters.cartItemTypeToString(value.getType());
				if (_tmp == null) {
					stmt.bindNull(2);
				}
				else {
					stmt.bindString(2, _tmp);
				}
				if (value.getSkuId() == null) {
					stmt.bindNull(3);
				}
				else {
					stmt.bindString(3, value.getSkuId());
				}
				final String _tmp_1 = __converters.nullableBigDecimalToNullableString(value.getBaseSkuPrice());
				if (_tmp_1 == null) {
					stmt.bindNull(4);
				}
				else {
					stmt.bindString(4, _tmp_1);
				}
				final String _tmp_2 = __converters.nullableBigDecimalToNullableString(value.getComponentSkuPrice());
				if (_tmp_2 == null) {
					stmt.bindNull(5);
				}
				else {
					stmt.bindString(5, _tmp_2);
				}
				final String _tmp_3 = __converters.nullableBigDecimalToNullableString(value.getQuantity());
				if (_tmp_3 == null) {
					stmt.bindNull(6);
				}
				else {
					stmt.bindString(6, _tmp_3);
				}
				final int _tmp_4 = value.getSoldByWeight() ? 1 : 0;
				stmt.bindLong(7, _tmp_4);
				if (value.getItemDescription() == null) {
					stmt.bindNull(8);
				}
				else {
					stmt.bindString(8, value.getItemDescription());
				}
				if (value.getSkuDescription() == null) {
					stmt.bindNull(9);
				}
				else {
					stmt.bindString(9, value.getSkuDescription());
				}
				if (value.getImageUrl() == null) {
					stmt.bindNull(10);
				}
				else {
					stmt.bindString(10, value.getImageUrl());
				}
				if (value.getItemId() == null) {
					stmt.bindNull(11);
				}
				else {
					stmt.bindString(11, value.getItemId());
				}
				if (value.getCategoryId() == null) {
					stmt.bindNull(12);
				}
				else {
					stmt.bindString(12, value.getCategoryId());
				}
				if (value.getDepartmentId() == null) {
					stmt.bindNull(13);
				}
				else {
					stmt.bindString(13, value.getDepartmentId());
				}
				if (value.getTaxId() == null) {
					stmt.bindNull(14);
				}
				else {
					stmt.bindString(14, value.getTaxId());
				}
				final int _tmp_5 = value.getProductChanged() ? 1 : 0;
				stmt.bindLong(15, _tmp_5);
				final int _tmp_6 = value.getProductNotAvailable() ? 1 : 0;
				stmt.bindLong(16, _tmp_6);
				final String _tmp_7 = __converters.cartItemOptionValuesToString(value.getOptionValues());
				if (_tmp_7 == null) {
					stmt.bindNull(17);
				}
				else {
					stmt.bindString(17, _tmp_7);
				}
				final String _tmp_8 = __converters.cartItemSkuOptionValuesToString(value.getSkuOptionValues());
				if (_tmp_8 == null) {
					stmt.bindNull(18);
				}
				else {
					stmt.bindString(18, _tmp_8);
				}
				stmt.bindLong(19, value.getMultiplier());
				final String _tmp_9 = __converters.cartItemCoursesToString(value.getCourses());
				if (_tmp_9 == null) {
					stmt.bindNull(20);
				}
				else {
					stmt.bindString(20, _tmp_9);
				}
				if (value.getParentCartItemId() == null) {
					stmt.bindNull(21);
				}
				else {
					stmt.bindLong(21, value.getParentCartItemId());
				}
				if (value.getParentCartItemCourseId() == null) {
					stmt.bindNull(22);
				}
				else {
					stmt.bindString(22, value.getParentCartItemCourseId());
				}
				if (value.getParentCartItemCourseChoiceId() == null) {
					stmt.bindNull(23);
				}
				else {
					stmt.bindString(23, value.getParentCartItemCourseChoiceId());
				}
				// Parameter 24 is the WHERE key, so an item whose id matches no stored row updates
				// nothing.
				stmt.bindLong(24, value.getId());
			}
		};
		__updateAdapterOfCartStockLevelDb_1 = new EntityDeletionOrUpdateAdapter<CartStockLevelDb>(__db) {
			@Override
			public String createQuery() {
				// OR IGNORE skips a row whose update would break a constraint and keeps going with
				// the rest. It does not throw, which is what lets updateStocks count only the rows
				// that actually changed.
				return "UPDATE OR IGNORE `cart_stock_levels` SET `cs_sku_id` = ?,`cs_stock_level` = ? WHERE `cs_sku_id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, CartStockLevelDb value) {
				if (value.getSkuId() == null) {
					stmt.bindNull(1);
				}
				else {
					stmt.bindString(1, value.getSkuId());
				}
				final String _tmp = __converters.nullableBigDecimalToNullableString(value.getStockLevel());
				if (_tmp == null) {
					stmt.bindNull(2);
				}
				else {
					stmt.bindString(2, _tmp);
				}
				if (value.getSkuId() == null) {
					stmt.bindNull(3);
				}
				else {
					stmt.bindString(3, value.getSkuId());
				}
			}
		};
		// These statements are created once per DAO and later acquired and released around each
		// execution instead of being compiled anew on every call.
		__preparedStmtOfClearCart = new ClearCartStockLevelsStatement(__db);
		__preparedStmtOfClearObsoleteCartStockLevel = new DeleteOrphanCartStockLevelsStatement(__db);
		__preparedStmtOfDeleteCartItemDb = new DeleteCartItemsStatement(__db);
	}

	@Override
	@SuppressWarnings({"unchecked", "raw"})
	public long privateInsertOrIgnoreCartItemDB(final CartItemDb cartItem) {
		// Guards against running this blocking call inside a suspending Room transaction, where it
		// would not join that transaction correctly.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			long _result = __insertionAdapterOfCartItemDb.insertAndReturnId(cartItem);
			// The transaction is marked successful only after the insert returns. If the insert
			// throws, endTransaction in the finally block rolls the work back instead of
			// committing it.
			__db.setTransactionSuccessful();
			return _result;
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	@SuppressWarnings({"unchecked", "raw"})
	public List<Long> privateInsertOrIgnoreCartItemsDB(final List<CartItemDb> cartItems) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			List<Long> _result = __insertionAdapterOfCartItemDb.insertAndReturnIdsList(cartItems);
			__db.setTransactionSuccessful();
			return _result;
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	@SuppressWarnings({"unchecked", "raw"})
	public List<Long> privateInsertOrIgnoreCartStockLevelsDb(final List<CartStockLevelDb> cartStockLevels) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			List<Long> _result = __insertionAdapterOfCartStockLevelDb.insertAndReturnIdsList(cartStockLevels);
			__db.setTransactionSuccessful();
			return _result;
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	@SuppressWarnings({"unchecked", "raw"})
	public void privateUpdateCartItemDB(final CartItemDb cartItem) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__updateAdapterOfCartItemDb.handle(cartItem);
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	@SuppressWarnings({"unchecked", "raw"})
	public void privateUpdateCartItemsDB(final List<CartItemDb> cartItems) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__updateAdapterOfCartItemDb.handleMultiple(cartItems);
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	@SuppressWarnings({"unchecked", "raw"})
	public void privateUpdateCartStockLevelsDb(final List<CartStockLevelDb> cartStockLevels) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__updateAdapterOfCartStockLevelDb.handleMultiple(cartStockLevels);
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	public long privateUpsertCartItemDb(final CartItemDb cartItem) {
		__db.beginTransaction();
		try {
			long _result = CartDao.DefaultImpls.privateUpsertCartItemDb(this, cartItem);
			__db.setTransactionSuccessful();
			return _result;
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	public List<Long> privateUpsertCartItemsDb(final List<CartItemDb> cartItems) {
		__db.beginTransaction();
		try {
			List<Long> _result = CartDao.DefaultImpls.privateUpsertCartItemsDb(this, cartItems);
			__db.setTransactionSuccessful();
			return _result;
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	public List<Long> privateUpsertCartStockLevelsDb(final List<CartStockLevelDb> cartStockLevels) {
		__db.beginTransaction();
		try {
			List<Long> _result = CartDao.DefaultImpls.privateUpsertCartStockLevelsDb(this, cartStockLevels);
			__db.setTransactionSuccessful();
			return _result;
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	public long updateCartItemQuantity(final long cartItemId, final BigDecimal quantity) {
		__db.beginTransaction();
		try {
			long _result = CartDao.DefaultImpls.updateCartItemQuantity(this, cartItemId, quantity);
			__db.setTransactionSuccessful();
			return _result;
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	public void clearCart() {
		__db.assertNotSuspendingTransaction();
		// The statement is acquired before the transaction starts and released in the finally
		// block after it ends. This returns the statement for reuse even when execution throws.
		final SupportSQLiteStatement _stmt = __preparedStmtOfClearCart.acquire();
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
			__preparedStmtOfClearCart.release(_stmt);
		}
	}

	@Override
	public Observable<List<CartItem>> getCartItemsObservable() {
		return CartDao.DefaultImpls.getCartItemsObservable(this);
	}

	@Override
	public void privateClearObsoleteCartStockLevel() {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfClearObsoleteCartStockLevel.acquire();
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
			__preparedStmtOfClearObsoleteCartStockLevel.release(_stmt);
		}
	}

	@Override
	@SuppressWarnings({"unchecked", "raw"})
	public void privateClearObsoleteCartItemChildren(final long parentCartItemId,
			final List<Long> cartItemIdsToExclude) {
		__db.assertNotSuspendingTransaction();
		StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("DELETE FROM cart_items WHERE ci_parent_cart_item_id = ");
		_stringBuilder.append("?");
		_stringBuilder.append(" AND ci_id NOT IN (");
		// With an empty list the SQL ends in NOT IN (), which SQLite evaluates as true, so every
		// child of the parent is deleted. A null entry makes NOT IN yield NULL for every unmatched
		// row, so then no child is deleted.
		final int _inputSize = cartItemIdsToExclude.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		// The statement is compiled fresh on each call because its text changes with the list
		// size. It is not taken from a reusable statement like the other deletes.
		final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
		int _argIndex = 1;
		// Parameter 1 is the parent id, so the excluded ids start at position 2. Each following
		// entry moves one position along.
		_stmt.bindLong(_argIndex, parentCartItemId);
		_argIndex = 2;
		for (Long _item : cartItemIdsToExclude) {
			if (_item == null) {
				_stmt.bindNull(_argIndex);
			}
			else {
				_stmt.bindLong(_argIndex, _item);
			}
			_argIndex++;
		}
		// Binding happens before the transaction begins, and only the execution runs inside it.
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	public void deleteCartItem(final long cartItemId) {
		__db.beginTransaction();
		try {
			CartDao.DefaultImpls.deleteCartItem(this, cartItemId);
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	public void privateDeleteCartItemDb(final long cartItemId) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCartItemDb.acquire();
		int _argIndex = 1;
		_stmt.bindLong(_argIndex, cartItemId);
		_argIndex = 2;
		_stmt.bindLong(_argIndex, cartItemId);
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
			// The statement is released only after endTransaction, so it is not handed out again
			// while the transaction is still open.
			__preparedStmtOfDeleteCartItemDb.release(_stmt);
		}
	}

	@Override
	public CartItemQuantityCheck checkUpsertCartItem(final CartItem cartItem) {
		__db.beginTransaction();
		try {
			CartItemQuantityCheck _result = CartDao.DefaultImpls.checkUpsertCartItem(this, cartItem);
			__db.setTransactionSuccessful();
			return _result;
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	@SuppressWarnings({"unchecked", "raw"})
	public List<String> getCartSkusIds() {
		final String _sql = "SELECT ci_sku_id FROM cart_items";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// The list is pre-sized to the cursor's row count. The cursor and the pooled query are
			// both released in the finally block, even if reading fails.
			final List<String> _result = new ArrayList<String>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final String _item;
				if (_cursor.isNull(0)) {
					_item = null;
				}
				else {
					_item = _cursor.getString(0);
				}
				_result.add(_item);
			}
			return _result;
		}
		finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public CartItem getCartItem(final long cartItemId) {
		return CartDao.DefaultImpls.getCartItem(this, cartItemId);
	}

	@Override
	public Observable<CartItem> getCartItemObservable(final long cartItemId) {
		return CartDao.DefaultImpls.getCartItemObservable(this, cartItemId);
	}

	@Override
	public Observable<List<BigDecimal>> getCartSizeObservable() {
		// There is no join with cart_stock_levels here. Top-level items without a stock row are
		// still counted, unlike in the joined reads below.
		final String _sql = "SELECT ci_quantity FROM cart_items WHERE ci_parent_cart_item_id IS NULL";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The Observable emits on subscription and runs the query again whenever cart_items is
		// invalidated. Stock table changes alone do not cause a new emission.
		return RxRoom.createObservable(__db, false, new String[]{"cart_items"}, new Callable<List<BigDecimal>>() {
			@Override
			public List<BigDecimal> call() throws Exception {
				// Each emission reruns the same bound query and opens a new cursor, which is
				// closed in the finally block before the list is returned.
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final List<BigDecimal> _result = new ArrayList<BigDecimal>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final String _item;
						if (_cursor.isNull(0)) {
							_item = null;
						}
						else {
							_item = _cursor.getString(0);
						}
						// A NULL quantity becomes a null element rather than zero, so a caller
						// that totals this list has to handle null.
						final BigDecimal _tmpQuantity = __converters.nullableStringToNullableBigDecimal(_item);
						_result.add(_tmpQuantity);
					}
					return _result;
				}
				finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	@Override
	@SuppressWarnings({"unchecked", "raw"})
	public List<CartItemFullDb> privateGetCartItemsFullDb() {
		// Because of the INNER JOIN, a cart item whose ci_sku_id is NULL or has no stock row is
		// left out. For example, three items of which one has a SKU with no stock row give two
		// results. Items that share a SKU each carry the same stock data.
		final String _sql = "SELECT cart_items.*, cart_stock_levels.* FROM cart_items INNER JOIN cart_stock_levels ON cart_items.ci_sku_id = cart_stock_levels.cs_sku_id";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// Column positions are looked up once by name before the loop. The ci_ and cs_
			// prefixes keep the joined names distinct, and a missing column throws instead of
			// reading the wrong index.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_id");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_type");
			final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_sku_id");
			final int _cursorIndexOfBaseSkuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_base_sku_price");
			final int _cursorIndexOfComponentSkuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_component_sku_price");
			final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_quantity");
			final int _cursorIndexOfSoldByWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_sold_by_weight");
			final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_item_description");
			final int _cursorIndexOfSkuDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_sku_description");
			final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_image_url");
			final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_item_id");
			final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_category_id");
			final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_department_id");
			final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_tax_id");
			final int _cursorIndexOfProductChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_product_changed");
			final int _cursorIndexOfProductNotAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_product_not_available");
			final int _cursorIndexOfOptionValues = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_option_values");
			final int _cursorIndexOfSkuOptionValues = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_sku_option_values");
			final int _cursorIndexOfMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_multiplier");
			final int _cursorIndexOfCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_courses");
			final int _cursorIndexOfParentCartItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_parent_cart_item_id");
			final int _cursorIndexOfParentCartItemCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_parent_cart_item_course_id");
			final int _cursorIndexOfParentCartItemCourseChoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_parent_cart_item_course_choice_id");
			final int _cursorIndexOfSkuId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cs_sku_id");
			final int _cursorIndexOfStockLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "cs_stock_level");
			// Each result row becomes one CartItemFullDb. The list is pre-sized to the row count,
			// and parents and children come back in SQLite's order, with no nesting.
			final List<CartItemFullDb> _result = new ArrayList<CartItemFullDb>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final CartItemFullDb _item;
				final CartItemDb _tmpItem;
				// A null item is produced only when all 23 cart columns are NULL. A row with even
				// one non-NULL cart column is built into a CartItemDb.
				if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSkuId) && _cursor.isNull(_cursorIndexOfBaseSkuPrice) && _cursor.isNull(_cursorIndexOfComponentSkuPrice) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfSoldByWeight) && _cursor.isNull(_cursorIndexOfItemDescription) && _cursor.isNull(_cursorIndexOfSkuDescription) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfDepartmentId) && _cursor.isNull(_cursorIndexOfTaxId) && _cursor.isNull(_cursorIndexOfProductChanged) && _cursor.isNull(_cursorIndexOfProductNotAvailable) && _cursor.isNull(_cursorIndexOfOptionValues) && _cursor.isNull(_cursorIndexOfSkuOptionValues) && _cursor.isNull(_cursorIndexOfMultiplier) && _cursor.isNull(_cursorIndexOfCourses) && _cursor.isNull(_cursorIndexOfParentCartItemId) && _cursor.isNull(_cursorIndexOfParentCartItemCourseId) && _cursor.isNull(_cursorIndexOfParentCartItemCourseChoiceId)) {
					_tmpItem = null;
				}
				else {
					final long _tmpId;
					// The id is read without a NULL check. A NULL would read as 0, which is the
					// same value the insert turns into NULL.
					_tmpId = _cursor.getLong(_cursorIndexOfId);
					final CartItemTypeDb _tmpType;
					final String _tmp;
					if (_cursor.isNull(_cursorIndexOfType)) {
						_tmp = null;
					}
					else {
						_tmp = _cursor.getString(_cursorIndexOfType);
					}
					// Text columns holding typed values go through the converter that matches the
					// one used when binding, so the type enum is rebuilt from its stored string.
					_tmpType = __converters.stringToCartItemType(_tmp);
					final String _tmpSkuId;
					if (_cursor.isNull(_cursorIndexOfSkuId)) {
						_tmpSkuId = null;
					}
					else {
						_tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
					}
					final BigDecimal _tmpBaseSkuPrice;
					final String _tmp_1;
					if (_cursor.isNull(_cursorIndexOfBaseSkuPrice)) {
						_tmp_1 = null;
					}
					else {
						_tmp_1 = _cursor.getString(_cursorIndexOfBaseSkuPrice);
					}
					_tmpBaseSkuPrice = __converters.nullableStringToNullableBigDecimal(_tmp_1);
					final BigDecimal _tmpComponentSkuPrice;
					final String _tmp_2;
					if (_cursor.isNull(_cursorIndexOfComponentSkuPrice)) {
						_tmp_2 = null;
					}
					else {
						_tmp_2 = _cursor.getString(_cursorIndexOfComponentSkuPrice);
					}
					_tmpComponentSkuPrice = __converters.nullableStringToNullableBigDecimal(_tmp_2);
					final BigDecimal _tmpQuantity;
					final String _tmp_3;
					if (_cursor.isNull(_cursorIndexOfQuantity)) {
						_tmp_3 = null;
					}
					else {
						_tmp_3 = _cursor.getString(_cursorIndexOfQuantity);
					}
					_tmpQuantity = __converters.nullableStringToNullableBigDecimal(_tmp_3);
					final boolean _tmpSoldByWeight;
					final int _tmp_4;
					// Boolean columns are read as integers and compared with 0. Both NULL and 0
					// read as false.
					_tmp_4 = _cursor.getInt(_cursorIndexOfSoldByWeight);
					_tmpSoldByWeight = _tmp_4 != 0;
					final String _tmpItemDescription;
					if (_cursor.isNull(_cursorIndexOfItemDescription)) {
						_tmpItemDescription = null;
					}
					else {
						_tmpItemDescription = _cursor.getString(_cursorIndexOfItemDescription);
					}
					final String _tmpSkuDescription;
					if (_cursor.isNull(_cursorIndexOfSkuDescription)) {
						_tmpSkuDescription = null;
					}
					else {
						_tmpSkuDescription = _cursor.getString(_cursorIndexOfSkuDescription);
					}
					final String _tmpImageUrl;
					if (_cursor.isNull(_cursorIndexOfImageUrl)) {
						_tmpImageUrl = null;
					}
					else {
						_tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
					}
					final String _tmpItemId;
					if (_cursor.isNull(_cursorIndexOfItemId)) {
						_tmpItemId = null;
					}
					else {
						_tmpItemId = _cursor.getString(_cursorIndexOfItemId);
					}
					final String _tmpCategoryId;
					if (_cursor.isNull(_cursorIndexOfCategoryId)) {
						_tmpCategoryId = null;
					}
					else {
						_tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
					}
					final String _tmpDepartmentId;
					if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
						_tmpDepartmentId = null;
					}
					else {
						_tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
					}
					final String _tmpTaxId;
					if (_cursor.isNull(_cursorIndexOfTaxId)) {
						_tmpTaxId = null;
					}
					else {
						_tmpTaxId = _cursor.getString(_cursorIndexOfTaxId);
					}
					final boolean _tmpProductChanged;
					final int _tmp_5;
					_tmp_5 = _cursor.getInt(_cursorIndexOfProductChanged);
					_tmpProductChanged = _tmp_5 != 0;
					final boolean _tmpProductNotAvailable;
					final int _tmp_6;
					_tmp_6 = _cursor.getInt(_cursorIndexOfProductNotAvailable);
					_tmpProductNotAvailable = _tmp_6 != 0;
					final List<OptionValueDb> _tmpOptionValues;
					final String _tmp_7;
					if (_cursor.isNull(_cursorIndexOfOptionValues)) {
						_tmp_7 = null;
					}
					else {
						_tmp_7 = _cursor.getString(_cursorIndexOfOptionValues);
					}
					_tmpOptionValues = __converters.stringToCartItemOptionValues(_tmp_7);
					final List<SkuOptionValueDb> _tmpSkuOptionValues;
					final String _tmp_8;
					if (_cursor.isNull(_cursorIndexOfSkuOptionValues)) {
						_tmp_8 = null;
					}
					else {
						_tmp_8 = _cursor.getString(_cursorIndexOfSkuOptionValues);
					}
					_tmpSkuOptionValues = __converters.stringToCartItemSkuOptionValues(_tmp_8);
					final int _tmpMultiplier;
					// The multiplier is read with getInt, so a NULL here would come back as 0.
					_tmpMultiplier = _cursor.getInt(_cursorIndexOfMultiplier);
					final List<CourseDb> _tmpCourses;
					final String _tmp_9;
					if (_cursor.isNull(_cursorIndexOfCourses)) {
						_tmp_9 = null;
					}
					else {
						_tmp_9 = _cursor.getString(_cursorIndexOfCourses);
					}
					// Courses, like the option lists above, are rebuilt from their one stored
					// string by the converter that serialized them.
					_tmpCourses = __converters.stringToCartItemCourses(_tmp_9);
					final Long _tmpParentCartItemId;
					if (_cursor.isNull(_cursorIndexOfParentCartItemId)) {
						_tmpParentCartItemId = null;
					}
					else {
						_tmpParentCartItemId = _cursor.getLong(_cursorIndexOfParentCartItemId);
					}
					final String _tmpParentCartItemCourseId;
					if (_cursor.isNull(_cursorIndexOfParentCartItemCourseId)) {
						_tmpParentCartItemCourseId = null;
					}
					else {
						_tmpParentCartItemCourseId = _cursor.getString(_cursorIndexOfParentCartItemCourseId);
					}
					final String _tmpParentCartItemCourseChoiceId;
					if (_cursor.isNull(_cursorIndexOfParentCartItemCourseChoiceId)) {
						_tmpParentCartItemCourseChoiceId = null;
					}
					else {
						_tmpParentCartItemCourseChoiceId = _cursor.getString(_cursorIndexOfParentCartItemCourseChoiceId);
					}
					_tmpItem = new CartItemDb(_tmpId,_tmpType,_tmpSkuId,_tmpBaseSkuPrice,_tmpComponentSkuPrice,_tmpQuantity,_tmpSoldByWeight,_tmpItemDescription,_tmpSkuDescription,_tmpImageUrl,_tmpItemId,_tmpCategoryId,_tmpDepartmentId,_tmpTaxId,_tmpProductChanged,_tmpProductNotAvailable,_tmpOptionValues,_tmpSkuOptionValues,_tmpMultiplier,_tmpCourses,_tmpParentCartItemId,_tmpParentCartItemCourseId,_tmpParentCartItemCourseChoiceId);
				}
				final CartStockLevelDb _tmpSku;
				// The stock half is null only when both its columns are NULL. Otherwise a
				// CartStockLevelDb is built, even when just one of the two is present.
				if (_cursor.isNull(_cursorIndexOfSkuId_2) && _cursor.isNull(_cursorIndexOfStockLevel)) {
					_tmpSku = null;
				}
				else {
					final String _tmpSkuId_1;
					if (_cursor.isNull(_cursorIndexOfSkuId_2)) {
						_tmpSkuId_1 = null;
					}
					else {
						_tmpSkuId_1 = _cursor.getString(_cursorIndexOfSkuId_2);
					}
					final BigDecimal _tmpStockLevel;
					final String _tmp_10;
					if (_cursor.isNull(_cursorIndexOfStockLevel)) {
						_tmp_10 = null;
					}
					else {
						_tmp_10 = _cursor.getString(_cursorIndexOfStockLevel);
					}
					_tmpStockLevel = __converters.nullableStringToNullableBigDecimal(_tmp_10);
					_tmpSku = new CartStockLevelDb(_tmpSkuId_1,_tmpStockLevel);
				}
				// The pair object is built with its no-argument constructor, and its item and sku
				// fields are then assigned directly.
				_item = new CartItemFullDb();
				_item.item = _tmpItem;
				_item.sku = _tmpSku;
				_result.add(_item);
			}
			return _result;
		}
		finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public Observable<List<CartItemFullDb>> privateGetCartItemsFullDbObservable() {
		final String _sql = "SELECT cart_items.*, cart_stock_levels.* FROM cart_items INNER JOIN cart_stock_levels ON cart_items.ci_sku_id = cart_stock_levels.cs_sku_id";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// Both table names are listed, so invalidation of either table reruns the query. Any cart
		// or stock write, even to unrelated rows, therefore makes the Observable emit again.
		return RxRoom.createObservable(__db, false, new String[]{"cart_items", "cart_stock_levels"}, new Callable<List<CartItemFullDb>>() {
			@Override
			public List<CartItemFullDb> call() throws Exception {
				// The query runs again on every emission, and each run reads from a freshly opened
				// cursor that is closed before the list is returned.
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_id");
					final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_type");
					final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_sku_id");
					final int _cursorIndexOfBaseSkuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_base_sku_price");
					final int _cursorIndexOfComponentSkuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_component_sku_price");
					final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_quantity");
					final int _cursorIndexOfSoldByWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_sold_by_weight");
					final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_item_description");
					final int _cursorIndexOfSkuDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_sku_description");
					final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_image_url");
					final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_item_id");
					final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_category_id");
					final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_department_id");
					final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_tax_id");
					final int _cursorIndexOfProductChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_product_changed");
					final int _cursorIndexOfProductNotAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_product_not_available");
					final int _cursorIndexOfOptionValues = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_option_values");
					final int _cursorIndexOfSkuOptionValues = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_sku_option_values");
					final int _cursorIndexOfMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_multiplier");
					final int _cursorIndexOfCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_courses");
					final int _cursorIndexOfParentCartItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_parent_cart_item_id");
					final int _cursorIndexOfParentCartItemCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_parent_cart_item_course_id");
					final int _cursorIndexOfParentCartItemCourseChoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_parent_cart_item_course_choice_id");
					final int _cursorIndexOfSkuId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cs_sku_id");
					final int _cursorIndexOfStockLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "cs_stock_level");
					// The mapping below matches privateGetCartItemsFullDb row for row, so both
					// forms return identical data for the same table contents.
					final List<CartItemFullDb> _result = new ArrayList<CartItemFullDb>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final CartItemFullDb _item;
						final CartItemDb _tmpItem;
						// As in the one-shot read, the item stays null only when every cart column
						// of the row is NULL.
						if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSkuId) && _cursor.isNull(_cursorIndexOfBaseSkuPrice) && _cursor.isNull(_cursorIndexOfComponentSkuPrice) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfSoldByWeight) && _cursor.isNull(_cursorIndexOfItemDescription) && _cursor.isNull(_cursorIndexOfSkuDescription) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfDepartmentId) && _cursor.isNull(_cursorIndexOfTaxId) && _cursor.isNull(_cursorIndexOfProductChanged) && _cursor.isNull(_cursorIndexOfProductNotAvailable) && _cursor.isNull(_cursorIndexOfOptionValues) && _cursor.isNull(_cursorIndexOfSkuOptionValues) && _cursor.isNull(_cursorIndexOfMultiplier) && _cursor.isNull(_cursorIndexOfCourses) && _cursor.isNull(_cursorIndexOfParentCartItemId) && _cursor.isNull(_cursorIndexOfParentCartItemCourseId) && _cursor.isNull(_cursorIndexOfParentCartItemCourseChoiceId)) {
							_tmpItem = null;
						}
						else {
							final long _tmpId;
							_tmpId = _cursor.getLong(_cursorIndexOfId);
							final CartItemTypeDb _tmpType;
							final String _tmp;
							if (_cursor.isNull(_cursorIndexOfType)) {
								_tmp = null;
							}
							else {
								_tmp = _cursor.getString(_cursorIndexOfType);
							}
							_tmpType = __converters.stringToCartItemType(_tmp);
							final String _tmpSkuId;
							if (_cursor.isNull(_cursorIndexOfSkuId)) {
								_tmpSkuId = null;
							}
							else {
								_tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
							}
							final BigDecimal _tmpBaseSkuPrice;
							final String _tmp_1;
							if (_cursor.isNull(_cursorIndexOfBaseSkuPrice)) {
								_tmp_1 = null;
							}
							else {
								_tmp_1 = _cursor.getString(_cursorIndexOfBaseSkuPrice);
							}
							_tmpBaseSkuPrice = __converters.nullableStringToNullableBigDecimal(_tmp_1);
							final BigDecimal _tmpComponentSkuPrice;
							final String _tmp_2;
							if (_cursor.isNull(_cursorIndexOfComponentSkuPrice)) {
								_tmp_2 = null;
							}
							else {
								_tmp_2 = _cursor.getString(_cursorIndexOfComponentSkuPrice);
							}
							_tmpComponentSkuPrice = __converters.nullableStringToNullableBigDecimal(_tmp_2);
							final BigDecimal _tmpQuantity;
							final String _tmp_3;
							if (_cursor.isNull(_cursorIndexOfQuantity)) {
								_tmp_3 = null;
							}
							else {
								_tmp_3 = _cursor.getString(_cursorIndexOfQuantity);
							}
							_tmpQuantity = __converters.nullableStringToNullableBigDecimal(_tmp_3);
							final boolean _tmpSoldByWeight;
							final int _tmp_4;
							_tmp_4 = _cursor.getInt(_cursorIndexOfSoldByWeight);
							_tmpSoldByWeight = _tmp_4 != 0;
							final String _tmpItemDescription;
							if (_cursor.isNull(_cursorIndexOfItemDescription)) {
								_tmpItemDescription = null;
							}
							else {
								_tmpItemDescription = _cursor.getString(_cursorIndexOfItemDescription);
							}
							final String _tmpSkuDescription;
							if (_cursor.isNull(_cursorIndexOfSkuDescription)) {
								_tmpSkuDescription = null;
							}
							else {
								_tmpSkuDescription = _cursor.getString(_cursorIndexOfSkuDescription);
							}
							final String _tmpImageUrl;
							if (_cursor.isNull(_cursorIndexOfImageUrl)) {
								_tmpImageUrl = null;
							}
							else {
								_tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
							}
							final String _tmpItemId;
							if (_cursor.isNull(_cursorIndexOfItemId)) {
								_tmpItemId = null;
							}
							else {
								_tmpItemId = _cursor.getString(_cursorIndexOfItemId);
							}
							final String _tmpCategoryId;
							if (_cursor.isNull(_cursorIndexOfCategoryId)) {
								_tmpCategoryId = null;
							}
							else {
								_tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
							}
							final String _tmpDepartmentId;
							if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
								_tmpDepartmentId = null;
							}
							else {
								_tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
							}
							final String _tmpTaxId;
							if (_cursor.isNull(_cursorIndexOfTaxId)) {
								_tmpTaxId = null;
							}
							else {
								_tmpTaxId = _cursor.getString(_cursorIndexOfTaxId);
							}
							final boolean _tmpProductChanged;
							final int _tmp_5;
							_tmp_5 = _cursor.getInt(_cursorIndexOfProductChanged);
							_tmpProductChanged = _tmp_5 != 0;
							final boolean _tmpProductNotAvailable;
							final int _tmp_6;
							_tmp_6 = _cursor.getInt(_cursorIndexOfProductNotAvailable);
							_tmpProductNotAvailable = _tmp_6 != 0;
							final List<OptionValueDb> _tmpOptionValues;
							final String _tmp_7;
							if (_cursor.isNull(_cursorIndexOfOptionValues)) {
								_tmp_7 = null;
							}
							else {
								_tmp_7 = _cursor.getString(_cursorIndexOfOptionValues);
							}
							_tmpOptionValues = __converters.stringToCartItemOptionValues(_tmp_7);
							final List<SkuOptionValueDb> _tmpSkuOptionValues;
							final String _tmp_8;
							if (_cursor.isNull(_cursorIndexOfSkuOptionValues)) {
								_tmp_8 = null;
							}
							else {
								_tmp_8 = _cursor.getString(_cursorIndexOfSkuOptionValues);
							}
							_tmpSkuOptionValues = __converters.stringToCartItemSkuOptionValues(_tmp_8);
							final int _tmpMultiplier;
							_tmpMultiplier = _cursor.getInt(_cursorIndexOfMultiplier);
							final List<CourseDb> _tmpCourses;
							final String _tmp_9;
							if (_cursor.isNull(_cursorIndexOfCourses)) {
								_tmp_9 = null;
							}
							else {
								_tmp_9 = _cursor.getString(_cursorIndexOfCourses);
							}
							_tmpCourses = __converters.stringToCartItemCourses(_tmp_9);
							final Long _tmpParentCartItemId;
							if (_cursor.isNull(_cursorIndexOfParentCartItemId)) {
								_tmpParentCartItemId = null;
							}
							else {
								_tmpParentCartItemId = _cursor.getLong(_cursorIndexOfParentCartItemId);
							}
							final String _tmpParentCartItemCourseId;
							if (_cursor.isNull(_cursorIndexOfParentCartItemCourseId)) {
								_tmpParentCartItemCourseId = null;
							}
							else {
								_tmpParentCartItemCourseId = _cursor.getString(_cursorIndexOfParentCartItemCourseId);
							}
							final String _tmpParentCartItemCourseChoiceId;
							if (_cursor.isNull(_cursorIndexOfParentCartItemCourseChoiceId)) {
								_tmpParentCartItemCourseChoiceId = null;
							}
							else {
								_tmpParentCartItemCourseChoiceId = _cursor.getString(_cursorIndexOfParentCartItemCourseChoiceId);
							}
							_tmpItem = new CartItemDb(_tmpId,_tmpType,_tmpSkuId,_tmpBaseSkuPrice,_tmpComponentSkuPrice,_tmpQuantity,_tmpSoldByWeight,_tmpItemDescription,_tmpSkuDescription,_tmpImageUrl,_tmpItemId,_tmpCategoryId,_tmpDepartmentId,_tmpTaxId,_tmpProductChanged,_tmpProductNotAvailable,_tmpOptionValues,_tmpSkuOptionValues,_tmpMultiplier,_tmpCourses,_tmpParentCartItemId,_tmpParentCartItemCourseId,_tmpParentCartItemCourseChoiceId);
						}
						final CartStockLevelDb _tmpSku;
						// The stock half becomes null only when both stock columns are NULL.
						if (_cursor.isNull(_cursorIndexOfSkuId_2) && _cursor.isNull(_cursorIndexOfStockLevel)) {
							_tmpSku = null;
						}
						else {
							final String _tmpSkuId_1;
							if (_cursor.isNull(_cursorIndexOfSkuId_2)) {
								_tmpSkuId_1 = null;
							}
							else {
								_tmpSkuId_1 = _cursor.getString(_cursorIndexOfSkuId_2);
							}
							final BigDecimal _tmpStockLevel;
							final String _tmp_10;
							if (_cursor.isNull(_cursorIndexOfStockLevel)) {
								_tmp_10 = null;
							}
							else {
								_tmp_10 = _cursor.getString(_cursorIndexOfStockLevel);
							}
							_tmpStockLevel = __converters.nullableStringToNullableBigDecimal(_tmp_10);
							_tmpSku = new CartStockLevelDb(_tmpSkuId_1,_tmpStockLevel);
						}
						_item = new CartItemFullDb();
						_item.item = _tmpItem;
						_item.sku = _tmpSku;
						_result.add(_item);
					}
					return _result;
				}
				finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	@Override
	@SuppressWarnings({"unchecked", "raw"})
	public List<CartItemFullDb> privateGetCartItemFullDb(final long cartItemId) {
		// The same INNER JOIN applies, so the list is empty if the item is missing or lacks a
		// stock row. A child without a stock row is dropped. With no ORDER BY, the parent is not
		// guaranteed to come first.
		final String _sql = "SELECT cart_items.*, cart_stock_levels.* FROM cart_items INNER JOIN cart_stock_levels ON cart_items.ci_sku_id = cart_stock_levels.cs_sku_id WHERE cart_items.ci_id = ? OR cart_items.ci_parent_cart_item_id = ?";
		// The query has two parameters, and both receive the same id: one matches the item itself
		// and one matches its children.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, cartItemId);
		_argIndex = 2;
		_statement.bindLong(_argIndex, cartItemId);
		__db.assertNotSuspendingTransaction();
		// Runs once outside any transaction. The cursor and the pooled query are released in the
		// finally block.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_id");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_type");
			final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_sku_id");
			final int _cursorIndexOfBaseSkuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_base_sku_price");
			final int _cursorIndexOfComponentSkuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_component_sku_price");
			final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_quantity");
			final int _cursorIndexOfSoldByWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_sold_by_weight");
			final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_item_description");
			final int _cursorIndexOfSkuDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_sku_description");
			final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_image_url");
			final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_item_id");
			final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_category_id");
			final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_department_id");
			final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_tax_id");
			final int _cursorIndexOfProductChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_product_changed");
			final int _cursorIndexOfProductNotAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_product_not_available");
			final int _cursorIndexOfOptionValues = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_option_values");
			final int _cursorIndexOfSkuOptionValues = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_sku_option_values");
			final int _cursorIndexOfMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_multiplier");
			final int _cursorIndexOfCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_courses");
			final int _cursorIndexOfParentCartItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_parent_cart_item_id");
			final int _cursorIndexOfParentCartItemCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_parent_cart_item_course_id");
			final int _cursorIndexOfParentCartItemCourseChoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_parent_cart_item_course_choice_id");
			final int _cursorIndexOfSkuId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cs_sku_id");
			final int _cursorIndexOfStockLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "cs_stock_level");
			final List<CartItemFullDb> _result = new ArrayList<CartItemFullDb>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final CartItemFullDb _item;
				final CartItemDb _tmpItem;
				// Same rule as the other readers: a row yields a null item only when all 23 cart
				// columns are NULL.
				if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSkuId) && _cursor.isNull(_cursorIndexOfBaseSkuPrice) && _cursor.isNull(_cursorIndexOfComponentSkuPrice) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfSoldByWeight) && _cursor.isNull(_cursorIndexOfItemDescription) && _cursor.isNull(_cursorIndexOfSkuDescription) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfDepartmentId) && _cursor.isNull(_cursorIndexOfTaxId) && _cursor.isNull(_cursorIndexOfProductChanged) && _cursor.isNull(_cursorIndexOfProductNotAvailable) && _cursor.isNull(_cursorIndexOfOptionValues) && _cursor.isNull(_cursorIndexOfSkuOptionValues) && _cursor.isNull(_cursorIndexOfMultiplier) && _cursor.isNull(_cursorIndexOfCourses) && _cursor.isNull(_cursorIndexOfParentCartItemId) && _cursor.isNull(_cursorIndexOfParentCartItemCourseId) && _cursor.isNull(_cursorIndexOfParentCartItemCourseChoiceId)) {
					_tmpItem = null;
				}
				else {
					final long _tmpId;
					_tmpId = _cursor.getLong(_cursorIndexOfId);
					final CartItemTypeDb _tmpType;
					final String _tmp;
					if (_cursor.isNull(_cursorIndexOfType)) {
						_tmp = null;
					}
					else {
						_tmp = _cursor.getString(_cursorIndexOfType);
					}
					_tmpType = __converters.stringToCartItemType(_tmp);
					final String _tmpSkuId;
					if (_cursor.isNull(_cursorIndexOfSkuId)) {
						_tmpSkuId = null;
					}
					else {
						_tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
					}
					final BigDecimal _tmpBaseSkuPrice;
					final String _tmp_1;
					if (_cursor.isNull(_cursorIndexOfBaseSkuPrice)) {
						_tmp_1 = null;
					}
					else {
						_tmp_1 = _cursor.getString(_cursorIndexOfBaseSkuPrice);
					}
					_tmpBaseSkuPrice = __converters.nullableStringToNullableBigDecimal(_tmp_1);
					final BigDecimal _tmpComponentSkuPrice;
					final String _tmp_2;
					if (_cursor.isNull(_cursorIndexOfComponentSkuPrice)) {
						_tmp_2 = null;
					}
					else {
						_tmp_2 = _cursor.getString(_cursorIndexOfComponentSkuPrice);
					}
					_tmpComponentSkuPrice = __converters.nullableStringToNullableBigDecimal(_tmp_2);
					final BigDecimal _tmpQuantity;
					final String _tmp_3;
					if (_cursor.isNull(_cursorIndexOfQuantity)) {
						_tmp_3 = null;
					}
					else {
						_tmp_3 = _cursor.getString(_cursorIndexOfQuantity);
					}
					_tmpQuantity = __converters.nullableStringToNullableBigDecimal(_tmp_3);
					final boolean _tmpSoldByWeight;
					final int _tmp_4;
					_tmp_4 = _cursor.getInt(_cursorIndexOfSoldByWeight);
					_tmpSoldByWeight = _tmp_4 != 0;
					final String _tmpItemDescription;
					if (_cursor.isNull(_cursorIndexOfItemDescription)) {
						_tmpItemDescription = null;
					}
					else {
						_tmpItemDescription = _cursor.getString(_cursorIndexOfItemDescription);
					}
					final String _tmpSkuDescription;
					if (_cursor.isNull(_cursorIndexOfSkuDescription)) {
						_tmpSkuDescription = null;
					}
					else {
						_tmpSkuDescription = _cursor.getString(_cursorIndexOfSkuDescription);
					}
					final String _tmpImageUrl;
					if (_cursor.isNull(_cursorIndexOfImageUrl)) {
						_tmpImageUrl = null;
					}
					else {
						_tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
					}
					final String _tmpItemId;
					if (_cursor.isNull(_cursorIndexOfItemId)) {
						_tmpItemId = null;
					}
					else {
						_tmpItemId = _cursor.getString(_cursorIndexOfItemId);
					}
					final String _tmpCategoryId;
					if (_cursor.isNull(_cursorIndexOfCategoryId)) {
						_tmpCategoryId = null;
					}
					else {
						_tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
					}
					final String _tmpDepartmentId;
					if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
						_tmpDepartmentId = null;
					}
					else {
						_tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
					}
					final String _tmpTaxId;
					if (_cursor.isNull(_cursorIndexOfTaxId)) {
						_tmpTaxId = null;
					}
					else {
						_tmpTaxId = _cursor.getString(_cursorIndexOfTaxId);
					}
					final boolean _tmpProductChanged;
					final int _tmp_5;
					_tmp_5 = _cursor.getInt(_cursorIndexOfProductChanged);
					_tmpProductChanged = _tmp_5 != 0;
					final boolean _tmpProductNotAvailable;
					final int _tmp_6;
					_tmp_6 = _cursor.getInt(_cursorIndexOfProductNotAvailable);
					_tmpProductNotAvailable = _tmp_6 != 0;
					final List<OptionValueDb> _tmpOptionValues;
					final String _tmp_7;
					if (_cursor.isNull(_cursorIndexOfOptionValues)) {
						_tmp_7 = null;
					}
					else {
						_tmp_7 = _cursor.getString(_cursorIndexOfOptionValues);
					}
					_tmpOptionValues = __converters.stringToCartItemOptionValues(_tmp_7);
					final List<SkuOptionValueDb> _tmpSkuOptionValues;
					final String _tmp_8;
					if (_cursor.isNull(_cursorIndexOfSkuOptionValues)) {
						_tmp_8 = null;
					}
					else {
						_tmp_8 = _cursor.getString(_cursorIndexOfSkuOptionValues);
					}
					_tmpSkuOptionValues = __converters.stringToCartItemSkuOptionValues(_tmp_8);
					final int _tmpMultiplier;
					_tmpMultiplier = _cursor.getInt(_cursorIndexOfMultiplier);
					final List<CourseDb> _tmpCourses;
					final String _tmp_9;
					if (_cursor.isNull(_cursorIndexOfCourses)) {
						_tmp_9 = null;
					}
					else {
						_tmp_9 = _cursor.getString(_cursorIndexOfCourses);
					}
					_tmpCourses = __converters.stringToCartItemCourses(_tmp_9);
					final Long _tmpParentCartItemId;
					if (_cursor.isNull(_cursorIndexOfParentCartItemId)) {
						_tmpParentCartItemId = null;
					}
					else {
						_tmpParentCartItemId = _cursor.getLong(_cursorIndexOfParentCartItemId);
					}
					final String _tmpParentCartItemCourseId;
					if (_cursor.isNull(_cursorIndexOfParentCartItemCourseId)) {
						_tmpParentCartItemCourseId = null;
					}
					else {
						_tmpParentCartItemCourseId = _cursor.getString(_cursorIndexOfParentCartItemCourseId);
					}
					final String _tmpParentCartItemCourseChoiceId;
					if (_cursor.isNull(_cursorIndexOfParentCartItemCourseChoiceId)) {
						_tmpParentCartItemCourseChoiceId = null;
					}
					else {
						_tmpParentCartItemCourseChoiceId = _cursor.getString(_cursorIndexOfParentCartItemCourseChoiceId);
					}
					// The constructor takes the 23 values in table column order, so a column added
					// to cart_items has to be added to the constructor and to this argument list
					// together.
					_tmpItem = new CartItemDb(_tmpId,_tmpType,_tmpSkuId,_tmpBaseSkuPrice,_tmpComponentSkuPrice,_tmpQuantity,_tmpSoldByWeight,_tmpItemDescription,_tmpSkuDescription,_tmpImageUrl,_tmpItemId,_tmpCategoryId,_tmpDepartmentId,_tmpTaxId,_tmpProductChanged,_tmpProductNotAvailable,_tmpOptionValues,_tmpSkuOptionValues,_tmpMultiplier,_tmpCourses,_tmpParentCartItemId,_tmpParentCartItemCourseId,_tmpParentCartItemCourseChoiceId);
				}
				final CartStockLevelDb _tmpSku;
				if (_cursor.isNull(_cursorIndexOfSkuId_2) && _cursor.isNull(_cursorIndexOfStockLevel)) {
					_tmpSku = null;
				}
				else {
					final String _tmpSkuId_1;
					if (_cursor.isNull(_cursorIndexOfSkuId_2)) {
						_tmpSkuId_1 = null;
					}
					else {
						_tmpSkuId_1 = _cursor.getString(_cursorIndexOfSkuId_2);
					}
					final BigDecimal _tmpStockLevel;
					final String _tmp_10;
					if (_cursor.isNull(_cursorIndexOfStockLevel)) {
						_tmp_10 = null;
					}
					else {
						_tmp_10 = _cursor.getString(_cursorIndexOfStockLevel);
					}
					_tmpStockLevel = __converters.nullableStringToNullableBigDecimal(_tmp_10);
					_tmpSku = new CartStockLevelDb(_tmpSkuId_1,_tmpStockLevel);
				}
				_item = new CartItemFullDb();
				_item.item = _tmpItem;
				_item.sku = _tmpSku;
				_result.add(_item);
			}
			return _result;
		}
		finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public Observable<List<CartItemFullDb>> privateGetCartItemFullDbObservable(final long cartItemId) {
		final String _sql = "SELECT cart_items.*, cart_stock_levels.* FROM cart_items INNER JOIN cart_stock_levels ON cart_items.ci_sku_id = cart_stock_levels.cs_sku_id WHERE cart_items.ci_id = ? OR cart_items.ci_parent_cart_item_id = ?";
		// Both parameters are bound once here, before the Observable is created. Every rerun of
		// the query uses the same id.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, cartItemId);
		_argIndex = 2;
		_statement.bindLong(_argIndex, cartItemId);
		return RxRoom.createObservable(__db, false, new String[]{"cart_items", "cart_stock_levels"}, new Callable<List<CartItemFullDb>>() {
			@Override
			public List<CartItemFullDb> call() throws Exception {
				// Each emission queries afresh with the statement bound above and closes its
				// cursor before returning.
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_id");
					final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_type");
					final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_sku_id");
					final int _cursorIndexOfBaseSkuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_base_sku_price");
					final int _cursorIndexOfComponentSkuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_component_sku_price");
					final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_quantity");
					final int _cursorIndexOfSoldByWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_sold_by_weight");
					final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_item_description");
					final int _cursorIndexOfSkuDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_sku_description");
					final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_image_url");
					final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_item_id");
					final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_category_id");
					final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_department_id");
					final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_tax_id");
					final int _cursorIndexOfProductChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_product_changed");
					final int _cursorIndexOfProductNotAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_product_not_available");
					final int _cursorIndexOfOptionValues = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_option_values");
					final int _cursorIndexOfSkuOptionValues = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_sku_option_values");
					final int _cursorIndexOfMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_multiplier");
					final int _cursorIndexOfCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_courses");
					final int _cursorIndexOfParentCartItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_parent_cart_item_id");
					final int _cursorIndexOfParentCartItemCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_parent_cart_item_course_id");
					final int _cursorIndexOfParentCartItemCourseChoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci_parent_cart_item_course_choice_id");
					final int _cursorIndexOfSkuId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cs_sku_id");
					final int _cursorIndexOfStockLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "cs_stock_level");
					final List<CartItemFullDb> _result = new ArrayList<CartItemFullDb>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final CartItemFullDb _item;
						final CartItemDb _tmpItem;
						if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSkuId) && _cursor.isNull(_cursorIndexOfBaseSkuPrice) && _cursor.isNull(_cursorIndexOfComponentSkuPrice) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfSoldByWeight) && _cursor.isNull(_cursorIndexOfItemDescription) && _cursor.isNull(_cursorIndexOfSkuDescription) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfDepartmentId) && _cursor.isNull(_cursorIndexOfTaxId) && _cursor.isNull(_cursorIndexOfProductChanged) && _cursor.isNull(_cursorIndexOfProductNotAvailable) && _cursor.isNull(_cursorIndexOfOptionValues) && _cursor.isNull(_cursorIndexOfSkuOptionValues) && _cursor.isNull(_cursorIndexOfMultiplier) && _cursor.isNull(_cursorIndexOfCourses) && _cursor.isNull(_cursorIndexOfParentCartItemId) && _cursor.isNull(_cursorIndexOfParentCartItemCourseId) && _cursor.isNull(_cursorIndexOfParentCartItemCourseChoiceId)) {
							_tmpItem = null;
						}
						else {
							final long _tmpId;
							_tmpId = _cursor.getLong(_cursorIndexOfId);
							final CartItemTypeDb _tmpType;
							final String _tmp;
							if (_cursor.isNull(_cursorIndexOfType)) {
								_tmp = null;
							}
							else {
								_tmp = _cursor.getString(_cursorIndexOfType);
							}
							_tmpType = __converters.stringToCartItemType(_tmp);
							final String _tmpSkuId;
							if (_cursor.isNull(_cursorIndexOfSkuId)) {
								_tmpSkuId = null;
							}
							else {
								_tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
							}
							final BigDecimal _tmpBaseSkuPrice;
							final String _tmp_1;
							if (_cursor.isNull(_cursorIndexOfBaseSkuPrice)) {
								_tmp_1 = null;
							}
							else {
								_tmp_1 = _cursor.getString(_cursorIndexOfBaseSkuPrice);
							}
							_tmpBaseSkuPrice = __converters.nullableStringToNullableBigDecimal(_tmp_1);
							final BigDecimal _tmpComponentSkuPrice;
							final String _tmp_2;
							if (_cursor.isNull(_cursorIndexOfComponentSkuPrice)) {
								_tmp_2 = null;
							}
							else {
								_tmp_2 = _cursor.getString(_cursorIndexOfComponentSkuPrice);
							}
							_tmpComponentSkuPrice = __converters.nullableStringToNullableBigDecimal(_tmp_2);
							final BigDecimal _tmpQuantity;
							final String _tmp_3;
							if (_cursor.isNull(_cursorIndexOfQuantity)) {
								_tmp_3 = null;
							}
							else {
								_tmp_3 = _cursor.getString(_cursorIndexOfQuantity);
							}
							_tmpQuantity = __converters.nullableStringToNullableBigDecimal(_tmp_3);
							final boolean _tmpSoldByWeight;
							final int _tmp_4;
							_tmp_4 = _cursor.getInt(_cursorIndexOfSoldByWeight);
							_tmpSoldByWeight = _tmp_4 != 0;
							final String _tmpItemDescription;
							if (_cursor.isNull(_cursorIndexOfItemDescription)) {
								_tmpItemDescription = null;
							}
							else {
								_tmpItemDescription = _cursor.getString(_cursorIndexOfItemDescription);
							}
							final String _tmpSkuDescription;
							if (_cursor.isNull(_cursorIndexOfSkuDescription)) {
								_tmpSkuDescription = null;
							}
							else {
								_tmpSkuDescription = _cursor.getString(_cursorIndexOfSkuDescription);
							}
							final String _tmpImageUrl;
							if (_cursor.isNull(_cursorIndexOfImageUrl)) {
								_tmpImageUrl = null;
							}
							else {
								_tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
							}
							final String _tmpItemId;
							if (_cursor.isNull(_cursorIndexOfItemId)) {
								_tmpItemId = null;
							}
							else {
								_tmpItemId = _cursor.getString(_cursorIndexOfItemId);
							}
							final String _tmpCategoryId;
							if (_cursor.isNull(_cursorIndexOfCategoryId)) {
								_tmpCategoryId = null;
							}
							else {
								_tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
							}
							final String _tmpDepartmentId;
							if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
								_tmpDepartmentId = null;
							}
							else {
								_tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
							}
							final String _tmpTaxId;
							if (_cursor.isNull(_cursorIndexOfTaxId)) {
								_tmpTaxId = null;
							}
							else {
								_tmpTaxId = _cursor.getString(_cursorIndexOfTaxId);
							}
							final boolean _tmpProductChanged;
							final int _tmp_5;
							_tmp_5 = _cursor.getInt(_cursorIndexOfProductChanged);
							_tmpProductChanged = _tmp_5 != 0;
							final boolean _tmpProductNotAvailable;
							final int _tmp_6;
							_tmp_6 = _cursor.getInt(_cursorIndexOfProductNotAvailable);
							_tmpProductNotAvailable = _tmp_6 != 0;
							final List<OptionValueDb> _tmpOptionValues;
							final String _tmp_7;
							if (_cursor.isNull(_cursorIndexOfOptionValues)) {
								_tmp_7 = null;
							}
							else {
								_tmp_7 = _cursor.getString(_cursorIndexOfOptionValues);
							}
							_tmpOptionValues = __converters.stringToCartItemOptionValues(_tmp_7);
							final List<SkuOptionValueDb> _tmpSkuOptionValues;
							final String _tmp_8;
							if (_cursor.isNull(_cursorIndexOfSkuOptionValues)) {
								_tmp_8 = null;
							}
							else {
								_tmp_8 = _cursor.getString(_cursorIndexOfSkuOptionValues);
							}
							_tmpSkuOptionValues = __converters.stringToCartItemSkuOptionValues(_tmp_8);
							final int _tmpMultiplier;
							_tmpMultiplier = _cursor.getInt(_cursorIndexOfMultiplier);
							final List<CourseDb> _tmpCourses;
							final String _tmp_9;
							if (_cursor.isNull(_cursorIndexOfCourses)) {
								_tmp_9 = null;
							}
							else {
								_tmp_9 = _cursor.getString(_cursorIndexOfCourses);
							}
							_tmpCourses = __converters.stringToCartItemCourses(_tmp_9);
							final Long _tmpParentCartItemId;
							if (_cursor.isNull(_cursorIndexOfParentCartItemId)) {
								_tmpParentCartItemId = null;
							}
							else {
								_tmpParentCartItemId = _cursor.getLong(_cursorIndexOfParentCartItemId);
							}
							final String _tmpParentCartItemCourseId;
							if (_cursor.isNull(_cursorIndexOfParentCartItemCourseId)) {
								_tmpParentCartItemCourseId = null;
							}
							else {
								_tmpParentCartItemCourseId = _cursor.getString(_cursorIndexOfParentCartItemCourseId);
							}
							final String _tmpParentCartItemCourseChoiceId;
							if (_cursor.isNull(_cursorIndexOfParentCartItemCourseChoiceId)) {
								_tmpParentCartItemCourseChoiceId = null;
							}
							else {
								_tmpParentCartItemCourseChoiceId = _cursor.getString(_cursorIndexOfParentCartItemCourseChoiceId);
							}
							_tmpItem = new CartItemDb(_tmpId,_tmpType,_tmpSkuId,_tmpBaseSkuPrice,_tmpComponentSkuPrice,_tmpQuantity,_tmpSoldByWeight,_tmpItemDescription,_tmpSkuDescription,_tmpImageUrl,_tmpItemId,_tmpCategoryId,_tmpDepartmentId,_tmpTaxId,_tmpProductChanged,_tmpProductNotAvailable,_tmpOptionValues,_tmpSkuOptionValues,_tmpMultiplier,_tmpCourses,_tmpParentCartItemId,_tmpParentCartItemCourseId,_tmpParentCartItemCourseChoiceId);
						}
						final CartStockLevelDb _tmpSku;
						// The stock half becomes null only if both its columns are NULL; otherwise
						// it is built from whichever values are present.
						if (_cursor.isNull(_cursorIndexOfSkuId_2) && _cursor.isNull(_cursorIndexOfStockLevel)) {
							_tmpSku = null;
						}
						else {
							final String _tmpSkuId_1;
							if (_cursor.isNull(_cursorIndexOfSkuId_2)) {
								_tmpSkuId_1 = null;
							}
							else {
								_tmpSkuId_1 = _cursor.getString(_cursorIndexOfSkuId_2);
							}
							final BigDecimal _tmpStockLevel;
							final String _tmp_10;
							if (_cursor.isNull(_cursorIndexOfStockLevel)) {
								_tmp_10 = null;
							}
							else {
								_tmp_10 = _cursor.getString(_cursorIndexOfStockLevel);
							}
							_tmpStockLevel = __converters.nullableStringToNullableBigDecimal(_tmp_10);
							_tmpSku = new CartStockLevelDb(_tmpSkuId_1,_tmpStockLevel);
						}
						_item = new CartItemFullDb();
						_item.item = _tmpItem;
						_item.sku = _tmpSku;
						_result.add(_item);
					}
					return _result;
				}
				finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	@Override
	@SuppressWarnings({"unchecked", "raw"})
	public int updateStocks(final List<CartStockLevelDb> stockLevels) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			int _total = 0;
			// Uses the OR IGNORE stock adapter, so a conflicting row is skipped and the remaining
			// rows in the list are still updated and counted.
			_total += __updateAdapterOfCartStockLevelDb_1.handleMultiple(stockLevels);
			__db.setTransactionSuccessful();
			return _total;
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	@SuppressWarnings({"unchecked", "raw"})
	public void updateCartItemsToDeleteById(final List<Long> ids) {
		__db.assertNotSuspendingTransaction();
		StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("UPDATE cart_items SET ci_product_not_available = 1 WHERE ci_id IN (");
		// An empty list gives IN (), which SQLite evaluates as false, so no row changes. A null id
		// binds NULL, which matches no row.
		final int _inputSize = ids.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
		int _argIndex = 1;
		for (Long _item : ids) {
			if (_item == null) {
				_stmt.bindNull(_argIndex);
			}
			else {
				_stmt.bindLong(_argIndex, _item);
			}
			_argIndex++;
		}
		// Only the execution runs in the transaction. Compiling and binding happen before it
		// starts.
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	@SuppressWarnings({"unchecked", "raw"})
	public void updateCartItemsToDeleteBySku(final List<String> skuIds) {
		__db.assertNotSuspendingTransaction();
		StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("UPDATE cart_items SET ci_product_not_available = 1 WHERE ci_sku_id IN (");
		// One placeholder per SKU id. An empty list matches nothing, and null entries bind NULL,
		// which matches no row.
		final int _inputSize = skuIds.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
		int _argIndex = 1;
		for (String _item : skuIds) {
			if (_item == null) {
				_stmt.bindNull(_argIndex);
			}
			else {
				_stmt.bindString(_argIndex, _item);
			}
			_argIndex++;
		}
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	@SuppressWarnings({"unchecked", "raw"})
	public void updateCartItemsToEditById(final List<Long> ids) {
		__db.assertNotSuspendingTransaction();
		StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("UPDATE cart_items SET ci_product_changed = 1 WHERE ci_id IN (");
		// Placeholders follow the list size as in the other IN updates. An empty list changes no
		// row.
		final int _inputSize = ids.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
		int _argIndex = 1;
		for (Long _item : ids) {
			if (_item == null) {
				_stmt.bindNull(_argIndex);
			}
			else {
				_stmt.bindLong(_argIndex, _item);
			}
			_argIndex++;
		}
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
		}
	}

	@Override
	@SuppressWarnings({"unchecked", "raw"})
	public void updateCartItemsToEditBySku(final List<String> skuIds) {
		__db.assertNotSuspendingTransaction();
		StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("UPDATE cart_items SET ci_product_changed = 1 WHERE ci_sku_id IN (");
		// As with the SKU-based flag for availability, an empty list or null entries change no
		// row.
		final int _inputSize = skuIds.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
		int _argIndex = 1;
		for (String _item : skuIds) {
			if (_item == null) {
				_stmt.bindNull(_argIndex);
			}
			else {
				_stmt.bindString(_argIndex, _item);
			}
			_argIndex++;
		}
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
		}
	}

	/**
	 * Returns an empty list: this DAO creates its own DbConverters, so nothing has to be supplied
	 * from outside.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
