/*
 * Defines the app's local SQLite schema of ten tables and hands out data-access objects that work
 * on it. createOpenHelper wraps a RoomOpenHelper whose delegate creates every table on a new file,
 * drops them all on a destructive migration, turns on foreign keys each time a connection opens,
 * and compares each live table with the layout it expects. createInvalidationTracker lists the
 * same ten tables so that observers learn of changes, and clearAllTables empties them inside one
 * transaction. Each DAO getter builds its object once, under a lock on this database, and returns
 * that same instance afterwards. The table names, columns, keys and indices have to agree across
 * the CREATE statements, the validation maps, the tracker list and clearAllTables.
 */
package com.torvifen.mc.sources.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torvifen.mc.sources.local.dao.CartDao;
import com.torvifen.mc.sources.local.dao.CartDao_Impl;
import com.torvifen.mc.sources.local.dao.ConfigurationDao;
import com.torvifen.mc.sources.local.dao.ConfigurationDao_Impl;
import com.torvifen.mc.sources.local.dao.ContentDao;
import com.torvifen.mc.sources.local.dao.ContentDao_Impl;
import com.torvifen.mc.sources.local.dao.PendingOrderPayedDao;
import com.torvifen.mc.sources.local.dao.PendingOrderPayedDao_Impl;
import com.torvifen.mc.sources.local.dao.ProductsDao;
import com.torvifen.mc.sources.local.dao.ProductsDao_Impl;
import com.torvifen.mc.sources.local.dao.VariationDao;
import com.torvifen.mc.sources.local.dao.VariationDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Caches the configuration DAO once it is built, and the five fields below do the same for the
   * other DAOs; volatile lets the unlocked null check in each getter see an instance that another
   * thread has fully constructed, so double-checked locking works here.
   */
  public volatile ConfigurationDao_Impl configurationDao;

  public volatile CartDao_Impl cartDao;

  public volatile ProductsDao_Impl productsDao;

  public volatile VariationDao_Impl variationDao;

  public volatile ContentDao_Impl contentDao;

  public volatile PendingOrderPayedDao_Impl pendingOrderPayedDao;

  /**
   * Builds the open helper that the base RoomDatabase opens on first access. The delegate defined
   * here holds all schema work, and the helper only calls into it when a connection is actually
   * opened, not inside this method.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is created for schema version 7, which RoomOpenHelper compares with the version
    // stored in the file to choose between create, migrate or plain open. Raising the schema means
    // changing this number, the CREATE statements, the validation maps and the hashes passed at
    // the end, all together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // account has a single integer primary key, so inserting a second row with the same
        // fidelity_account_id conflicts instead of adding a row; the currency id, code and
        // decimals columns reject NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`fidelity_account_id` INTEGER NOT NULL, `web_site_link` TEXT, `facebook_link` TEXT, `twitter_link` TEXT, `google_plus_link` TEXT, `email` TEXT, `phone_number` TEXT, `currency_id` INTEGER NOT NULL, `currency_code` TEXT NOT NULL, `currency_name` TEXT, `currency_number_of_decimals` INTEGER NOT NULL, PRIMARY KEY(`fidelity_account_id`))");
        // sales_points keys on sales_point_id only; the flattened delivery_settings_ and
        // order_settings_ columns are all nullable, so a sales point can be stored with none of
        // those settings filled in.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sales_points` (`sales_point_id` INTEGER NOT NULL, `fidelity_sales_point_id` INTEGER NOT NULL, `license_type` TEXT NOT NULL, `name` TEXT NOT NULL, `latitude` TEXT, `longitude` TEXT, `address` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `phone_number` TEXT, `email` TEXT, `image_url` TEXT, `notified_from` INTEGER NOT NULL, `buy_from` INTEGER NOT NULL, `documents_limit_exceeded` INTEGER NOT NULL, `delivery_settings_pick_up_enabled` INTEGER, `delivery_settings_shipping_enabled` INTEGER, `delivery_settings_shipping_max_distance` INTEGER, `delivery_settings_shipping_average_time` INTEGER, `delivery_settings_national_shipping_fee` TEXT, `delivery_settings_foreign_shipping_fee` TEXT, `delivery_settings_shipping_fee_department_id` TEXT, `delivery_settings_other_enabled` INTEGER, `delivery_settings_other_info` TEXT, `delivery_settings_other_name` TEXT, `delivery_settings_free_shipping_threshold` TEXT, `delivery_settings_table_enabled` INTEGER, `order_settings_order_time_required` INTEGER, `order_settings_minimum_amount_allowed` TEXT, `order_settings_cancellation_time_threshold` INTEGER, `order_settings_default_document_numbering_id` TEXT, `order_settings_default_sales_mode_id` TEXT, `order_settings_minimum_order_processing_time` INTEGER, `order_settings_working_time_slot_size` INTEGER, `order_settings_maximum_bill_item_quantity_allowed` INTEGER, PRIMARY KEY(`sales_point_id`))");
        // Each payment type belongs to one sales point through sales_point_id; deleting that sales
        // point deletes its payment types through ON DELETE CASCADE, but only while foreign keys
        // are enabled, which onOpen arranges for each connection.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payment_types` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sales_point_id` INTEGER NOT NULL, `payment_type` TEXT NOT NULL, `ts_pay_profile_id` INTEGER, `ts_pay_profile_email` TEXT, `ts_pay_profile_description` TEXT, `ts_pay_profile_api_key` TEXT, `ts_pay_profile_country_code` TEXT, `ts_pay_profile_id_account` INTEGER, `ts_pay_profile_id_sales_point` INTEGER, `stripe_profile_id` INTEGER, `stripe_profile_description` TEXT, `stripe_profile_publishable_key` TEXT, `stripe_profile_id_account` INTEGER, `stripe_profile_id_sales_point` INTEGER, FOREIGN KEY(`sales_point_id`) REFERENCES `sales_points`(`sales_point_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child column of the cascade so that deleting a sales point finds its payment
        // types without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `id_payment_types` ON `payment_types` (`sales_point_id`)");
        // cart_stock_levels keys on the SKU text, giving one stock row per SKU, and is the parent
        // of cart_items.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart_stock_levels` (`cs_sku_id` TEXT NOT NULL, `cs_stock_level` TEXT, PRIMARY KEY(`cs_sku_id`))");
        // Every cart item's ci_sku_id must already exist in cart_stock_levels, so a stock row has
        // to be written before the items that use it; deleting that stock row removes its items by
        // cascade. ci_id is the only column with AUTOINCREMENT NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart_items` (`ci_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ci_type` TEXT NOT NULL, `ci_sku_id` TEXT NOT NULL, `ci_base_sku_price` TEXT NOT NULL, `ci_component_sku_price` TEXT, `ci_quantity` TEXT NOT NULL, `ci_sold_by_weight` INTEGER NOT NULL, `ci_item_description` TEXT NOT NULL, `ci_sku_description` TEXT NOT NULL, `ci_image_url` TEXT, `ci_item_id` TEXT NOT NULL, `ci_category_id` TEXT NOT NULL, `ci_department_id` TEXT NOT NULL, `ci_tax_id` TEXT NOT NULL, `ci_product_changed` INTEGER NOT NULL, `ci_product_not_available` INTEGER NOT NULL, `ci_option_values` TEXT NOT NULL, `ci_sku_option_values` TEXT NOT NULL, `ci_multiplier` INTEGER NOT NULL, `ci_courses` TEXT NOT NULL, `ci_parent_cart_item_id` INTEGER, `ci_parent_cart_item_course_id` TEXT, `ci_parent_cart_item_course_choice_id` TEXT, FOREIGN KEY(`ci_sku_id`) REFERENCES `cart_stock_levels`(`cs_sku_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the cart item SKU column used by the foreign-key check and the cascade from
        // cart_stock_levels.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_cart_items_sku` ON `cart_items` (`ci_sku_id`)");
        // The search text itself is the primary key, so storing the same text twice conflicts
        // rather than creating a duplicate entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`text` TEXT NOT NULL, PRIMARY KEY(`text`))");
        // variations has no foreign keys; its type column is required and the variation payload
        // may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `variations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT NOT NULL, `variation` TEXT)");
        // contents is the parent of content_items; position is a required integer stored beside
        // the title.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `position` INTEGER NOT NULL)");
        // A content item with a NULL content_id is exempt from the foreign-key check under SQLite
        // rules; one with a value must match a contents id, and deleting that content removes the
        // item by cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content_id` INTEGER, `title` TEXT NOT NULL, `position` INTEGER NOT NULL, `image` TEXT, `description` TEXT NOT NULL, FOREIGN KEY(`content_id`) REFERENCES `contents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the content item's parent column for the foreign-key lookup and cascade.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_content_item` ON `content_items` (`content_id`)");
        // pending_orders_payed stores sales_point_id without a foreign key, so its rows are left
        // in place when the matching sales point is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_orders_payed` (`order_id` TEXT NOT NULL, `sales_point_id` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`order_id`))");
        // The master table holds the identity hash that RoomOpenHelper reads back on later opens
        // to confirm the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed as the first hash to RoomOpenHelper
        // below; if only one of them changes, opening an existing file fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6160561b3dadda1519d29813b6374c9')");
      }

      // Runs when the library performs a destructive migration: every table is dropped and then
      // each registered callback's onDestructiveMigration is called with the same database, so
      // callbacks see the tables already gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `account`");
        _db.execSQL("DROP TABLE IF EXISTS `sales_points`");
        _db.execSQL("DROP TABLE IF EXISTS `payment_types`");
        _db.execSQL("DROP TABLE IF EXISTS `cart_stock_levels`");
        _db.execSQL("DROP TABLE IF EXISTS `cart_items`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `variations`");
        _db.execSQL("DROP TABLE IF EXISTS `contents`");
        _db.execSQL("DROP TABLE IF EXISTS `content_items`");
        _db.execSQL("DROP TABLE IF EXISTS `pending_orders_payed`");
        // The callback list may be null, so each forwarding loop here and below checks it before
        // iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a new file; it does no schema work itself and only passes
      // the event to each registered callback in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection opens. The database is stored first so that base-class methods
      // called during the following steps can use it.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection before callbacks run, so that writes
        // made inside a callback's onOpen are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any full-text-search sync triggers before migrations run, so that a migration can
      // alter or drop tables without stale triggers left attached to them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after migrations here; the schema check is done separately in
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the live file table by table in creation order: for each one it builds the expected
      // columns, foreign keys and indices, reads the real layout with TableInfo.read and compares
      // the two with equals. The first mismatch returns a failed result naming the table, its
      // entity class and both layouts; only when all ten tables match does it report success.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial map capacity is just the number of columns expected in account (eleven) and
        // has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(11);
        // Column arguments are name, type affinity, not-null flag, position in the primary key (1
        // for the first key column, 0 for none), default value and origin; here
        // fidelity_account_id is a NOT NULL INTEGER at key position 1.
        _columnsAccount.put("fidelity_account_id", new TableInfo.Column("fidelity_account_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("web_site_link", new TableInfo.Column("web_site_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("facebook_link", new TableInfo.Column("facebook_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("twitter_link", new TableInfo.Column("twitter_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("google_plus_link", new TableInfo.Column("google_plus_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("currency_id", new TableInfo.Column("currency_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("currency_code", new TableInfo.Column("currency_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("currency_name", new TableInfo.Column("currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("currency_number_of_decimals", new TableInfo.Column("currency_number_of_decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // account is expected to have no foreign keys and no indices; empty sets state that.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(_db, "account");
        // On a mismatch the message prints the expected and found layouts one after the other so
        // that the differing column or key can be spotted.
        if (!_infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "account(com.torvifen.mc.model.local.AccountDb).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // sales_points expects 35 columns; only sales_point_id takes part in the key, and the
        // not-null flags must match the NOT NULL markers in its CREATE statement one by one.
        final HashMap<String, TableInfo.Column> _columnsSalesPoints = new HashMap<String, TableInfo.Column>(35);
        _columnsSalesPoints.put("sales_point_id", new TableInfo.Column("sales_point_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("fidelity_sales_point_id", new TableInfo.Column("fidelity_sales_point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("license_type", new TableInfo.Column("license_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("notified_from", new TableInfo.Column("notified_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("buy_from", new TableInfo.Column("buy_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("documents_limit_exceeded", new TableInfo.Column("documents_limit_exceeded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on every delivery and order setting column is nullable (flag false), matching
        // their lack of NOT NULL in the CREATE statement.
        _columnsSalesPoints.put("delivery_settings_pick_up_enabled", new TableInfo.Column("delivery_settings_pick_up_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("delivery_settings_shipping_enabled", new TableInfo.Column("delivery_settings_shipping_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("delivery_settings_shipping_max_distance", new TableInfo.Column("delivery_settings_shipping_max_distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("delivery_settings_shipping_average_time", new TableInfo.Column("delivery_settings_shipping_average_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("delivery_settings_national_shipping_fee", new TableInfo.Column("delivery_settings_national_shipping_fee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("delivery_settings_foreign_shipping_fee", new TableInfo.Column("delivery_settings_foreign_shipping_fee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("delivery_settings_shipping_fee_department_id", new TableInfo.Column("delivery_settings_shipping_fee_department_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("delivery_settings_other_enabled", new TableInfo.Column("delivery_settings_other_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("delivery_settings_other_info", new TableInfo.Column("delivery_settings_other_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("delivery_settings_other_name", new TableInfo.Column("delivery_settings_other_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("delivery_settings_free_shipping_threshold", new TableInfo.Column("delivery_settings_free_shipping_threshold", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("delivery_settings_table_enabled", new TableInfo.Column("delivery_settings_table_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("order_settings_order_time_required", new TableInfo.Column("order_settings_order_time_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("order_settings_minimum_amount_allowed", new TableInfo.Column("order_settings_minimum_amount_allowed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("order_settings_cancellation_time_threshold", new TableInfo.Column("order_settings_cancellation_time_threshold", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("order_settings_default_document_numbering_id", new TableInfo.Column("order_settings_default_document_numbering_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("order_settings_default_sales_mode_id", new TableInfo.Column("order_settings_default_sales_mode_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("order_settings_minimum_order_processing_time", new TableInfo.Column("order_settings_minimum_order_processing_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("order_settings_working_time_slot_size", new TableInfo.Column("order_settings_working_time_slot_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoints.put("order_settings_maximum_bill_item_quantity_allowed", new TableInfo.Column("order_settings_maximum_bill_item_quantity_allowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesPoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalesPoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesPoints = new TableInfo("sales_points", _columnsSalesPoints, _foreignKeysSalesPoints, _indicesSalesPoints);
        final TableInfo _existingSalesPoints = TableInfo.read(_db, "sales_points");
        if (!_infoSalesPoints.equals(_existingSalesPoints)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_points(com.torvifen.mc.model.local.SalesPointDb).\n"
                  + " Expected:\n" + _infoSalesPoints + "\n"
                  + " Found:\n" + _existingSalesPoints);
        }
        // payment_types expects 15 columns plus one foreign key and one index.
        final HashMap<String, TableInfo.Column> _columnsPaymentTypes = new HashMap<String, TableInfo.Column>(15);
        // id is marked nullable though it is key column 1, because its CREATE statement declares
        // INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL; adding NOT NULL in one place only
        // would fail this check.
        _columnsPaymentTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentTypes.put("sales_point_id", new TableInfo.Column("sales_point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentTypes.put("payment_type", new TableInfo.Column("payment_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentTypes.put("ts_pay_profile_id", new TableInfo.Column("ts_pay_profile_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentTypes.put("ts_pay_profile_email", new TableInfo.Column("ts_pay_profile_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentTypes.put("ts_pay_profile_description", new TableInfo.Column("ts_pay_profile_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentTypes.put("ts_pay_profile_api_key", new TableInfo.Column("ts_pay_profile_api_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentTypes.put("ts_pay_profile_country_code", new TableInfo.Column("ts_pay_profile_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentTypes.put("ts_pay_profile_id_account", new TableInfo.Column("ts_pay_profile_id_account", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentTypes.put("ts_pay_profile_id_sales_point", new TableInfo.Column("ts_pay_profile_id_sales_point", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentTypes.put("stripe_profile_id", new TableInfo.Column("stripe_profile_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentTypes.put("stripe_profile_description", new TableInfo.Column("stripe_profile_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentTypes.put("stripe_profile_publishable_key", new TableInfo.Column("stripe_profile_publishable_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentTypes.put("stripe_profile_id_account", new TableInfo.Column("stripe_profile_id_account", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentTypes.put("stripe_profile_id_sales_point", new TableInfo.Column("stripe_profile_id_sales_point", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentTypes = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are parent table, delete action, update action, child columns and
        // parent columns, matching the CASCADE delete and NO ACTION update declared for
        // sales_point_id.
        _foreignKeysPaymentTypes.add(new TableInfo.ForeignKey("sales_points", "CASCADE", "NO ACTION",Arrays.asList("sales_point_id"),Arrays.asList("sales_point_id")));
        final HashSet<TableInfo.Index> _indicesPaymentTypes = new HashSet<TableInfo.Index>(1);
        // The expected index is non-unique on sales_point_id and must keep the name
        // id_payment_types used in createAllTables.
        _indicesPaymentTypes.add(new TableInfo.Index("id_payment_types", false, Arrays.asList("sales_point_id")));
        final TableInfo _infoPaymentTypes = new TableInfo("payment_types", _columnsPaymentTypes, _foreignKeysPaymentTypes, _indicesPaymentTypes);
        final TableInfo _existingPaymentTypes = TableInfo.read(_db, "payment_types");
        if (!_infoPaymentTypes.equals(_existingPaymentTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_types(com.torvifen.mc.model.local.PaymentTypeDb).\n"
                  + " Expected:\n" + _infoPaymentTypes + "\n"
                  + " Found:\n" + _existingPaymentTypes);
        }
        // cart_stock_levels expects two columns and no keys or indices of its own, although
        // cart_items points at it.
        final HashMap<String, TableInfo.Column> _columnsCartStockLevels = new HashMap<String, TableInfo.Column>(2);
        // The SKU id is a required TEXT key, so SKU identifiers are compared as strings, not
        // numbers.
        _columnsCartStockLevels.put("cs_sku_id", new TableInfo.Column("cs_sku_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartStockLevels.put("cs_stock_level", new TableInfo.Column("cs_stock_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartStockLevels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartStockLevels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartStockLevels = new TableInfo("cart_stock_levels", _columnsCartStockLevels, _foreignKeysCartStockLevels, _indicesCartStockLevels);
        final TableInfo _existingCartStockLevels = TableInfo.read(_db, "cart_stock_levels");
        if (!_infoCartStockLevels.equals(_existingCartStockLevels)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_stock_levels(com.torvifen.mc.model.local.cart.CartStockLevelDb).\n"
                  + " Expected:\n" + _infoCartStockLevels + "\n"
                  + " Found:\n" + _existingCartStockLevels);
        }
        // cart_items expects 23 columns, one foreign key to cart_stock_levels and one index.
        final HashMap<String, TableInfo.Column> _columnsCartItems = new HashMap<String, TableInfo.Column>(23);
        // Unlike the other AUTOINCREMENT ids, ci_id is marked not-null because its CREATE
        // statement includes NOT NULL.
        _columnsCartItems.put("ci_id", new TableInfo.Column("ci_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_type", new TableInfo.Column("ci_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_sku_id", new TableInfo.Column("ci_sku_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_base_sku_price", new TableInfo.Column("ci_base_sku_price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_component_sku_price", new TableInfo.Column("ci_component_sku_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_quantity", new TableInfo.Column("ci_quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_sold_by_weight", new TableInfo.Column("ci_sold_by_weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_item_description", new TableInfo.Column("ci_item_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_sku_description", new TableInfo.Column("ci_sku_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_image_url", new TableInfo.Column("ci_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_item_id", new TableInfo.Column("ci_item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_category_id", new TableInfo.Column("ci_category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_department_id", new TableInfo.Column("ci_department_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_tax_id", new TableInfo.Column("ci_tax_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_product_changed", new TableInfo.Column("ci_product_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_product_not_available", new TableInfo.Column("ci_product_not_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_option_values", new TableInfo.Column("ci_option_values", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_sku_option_values", new TableInfo.Column("ci_sku_option_values", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_multiplier", new TableInfo.Column("ci_multiplier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_courses", new TableInfo.Column("ci_courses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three parent columns are nullable, so an item that has no parent cart item stores
        // NULL in all of them.
        _columnsCartItems.put("ci_parent_cart_item_id", new TableInfo.Column("ci_parent_cart_item_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_parent_cart_item_course_id", new TableInfo.Column("ci_parent_cart_item_course_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartItems.put("ci_parent_cart_item_course_choice_id", new TableInfo.Column("ci_parent_cart_item_course_choice_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartItems = new HashSet<TableInfo.ForeignKey>(1);
        // The child column ci_sku_id maps to the parent column cs_sku_id, with cascade on delete
        // and no action on update.
        _foreignKeysCartItems.add(new TableInfo.ForeignKey("cart_stock_levels", "CASCADE", "NO ACTION",Arrays.asList("ci_sku_id"),Arrays.asList("cs_sku_id")));
        final HashSet<TableInfo.Index> _indicesCartItems = new HashSet<TableInfo.Index>(1);
        // The non-unique index on ci_sku_id must keep the name idx_cart_items_sku.
        _indicesCartItems.add(new TableInfo.Index("idx_cart_items_sku", false, Arrays.asList("ci_sku_id")));
        final TableInfo _infoCartItems = new TableInfo("cart_items", _columnsCartItems, _foreignKeysCartItems, _indicesCartItems);
        final TableInfo _existingCartItems = TableInfo.read(_db, "cart_items");
        if (!_infoCartItems.equals(_existingCartItems)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_items(com.torvifen.mc.model.local.cart.CartItemDb).\n"
                  + " Expected:\n" + _infoCartItems + "\n"
                  + " Found:\n" + _existingCartItems);
        }
        // search_history is a single required TEXT column that is also the whole primary key.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(1);
        _columnsSearchHistory.put("text", new TableInfo.Column("text", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(com.torvifen.mc.model.local.ProductSearchDb).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // variations expects three columns with a nullable integer key and no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsVariations = new HashMap<String, TableInfo.Column>(3);
        _columnsVariations.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariations.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariations.put("variation", new TableInfo.Column("variation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVariations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVariations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVariations = new TableInfo("variations", _columnsVariations, _foreignKeysVariations, _indicesVariations);
        final TableInfo _existingVariations = TableInfo.read(_db, "variations");
        if (!_infoVariations.equals(_existingVariations)) {
          return new RoomOpenHelper.ValidationResult(false, "variations(com.torvifen.mc.model.local.VariationDb).\n"
                  + " Expected:\n" + _infoVariations + "\n"
                  + " Found:\n" + _existingVariations);
        }
        // contents expects the same key shape as variations, with a required title and position.
        final HashMap<String, TableInfo.Column> _columnsContents = new HashMap<String, TableInfo.Column>(3);
        _columnsContents.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContents = new TableInfo("contents", _columnsContents, _foreignKeysContents, _indicesContents);
        final TableInfo _existingContents = TableInfo.read(_db, "contents");
        if (!_infoContents.equals(_existingContents)) {
          return new RoomOpenHelper.ValidationResult(false, "contents(com.torvifen.mc.model.local.ContentDb).\n"
                  + " Expected:\n" + _infoContents + "\n"
                  + " Found:\n" + _existingContents);
        }
        // content_items expects six columns; content_id is nullable, matching the CREATE
        // statement, so items without a parent pass both this check and the foreign-key rule.
        final HashMap<String, TableInfo.Column> _columnsContentItems = new HashMap<String, TableInfo.Column>(6);
        _columnsContentItems.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("content_id", new TableInfo.Column("content_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentItems = new HashSet<TableInfo.ForeignKey>(1);
        // content_id refers to contents.id with cascade on delete and no action on update.
        _foreignKeysContentItems.add(new TableInfo.ForeignKey("contents", "CASCADE", "NO ACTION",Arrays.asList("content_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContentItems = new HashSet<TableInfo.Index>(1);
        // The non-unique index on content_id must keep the name idx_content_item.
        _indicesContentItems.add(new TableInfo.Index("idx_content_item", false, Arrays.asList("content_id")));
        final TableInfo _infoContentItems = new TableInfo("content_items", _columnsContentItems, _foreignKeysContentItems, _indicesContentItems);
        final TableInfo _existingContentItems = TableInfo.read(_db, "content_items");
        if (!_infoContentItems.equals(_existingContentItems)) {
          return new RoomOpenHelper.ValidationResult(false, "content_items(com.torvifen.mc.model.local.ContentItemDb).\n"
                  + " Expected:\n" + _infoContentItems + "\n"
                  + " Found:\n" + _existingContentItems);
        }
        // pending_orders_payed expects a TEXT order_id key and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsPendingOrdersPayed = new HashMap<String, TableInfo.Column>(3);
        _columnsPendingOrdersPayed.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOrdersPayed.put("sales_point_id", new TableInfo.Column("sales_point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOrdersPayed.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingOrdersPayed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingOrdersPayed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingOrdersPayed = new TableInfo("pending_orders_payed", _columnsPendingOrdersPayed, _foreignKeysPendingOrdersPayed, _indicesPendingOrdersPayed);
        final TableInfo _existingPendingOrdersPayed = TableInfo.read(_db, "pending_orders_payed");
        if (!_infoPendingOrdersPayed.equals(_existingPendingOrdersPayed)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_orders_payed(com.torvifen.mc.model.local.PendingOrderPayedDb).\n"
                  + " Expected:\n" + _infoPendingOrdersPayed + "\n"
                  + " Found:\n" + _existingPendingOrdersPayed);
        }
        // Reached only when all ten tables matched; a null message goes with a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e6160561b3dadda1519d29813b6374c9", "ebc41c496036c604dbbcc950eafa6b99");
    // The file name from the configuration is passed on unchanged, and the callback links the
    // helper's create, upgrade and open events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied through the configuration builds the actual helper, so the SQLite layer
    // used underneath is chosen by whoever configured the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The shadow-table and view maps are empty because the schema declares no full-text tables and
   * no views. The ten names must match the created tables exactly; a table missing from this list
   * would never notify observers about its changes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account","sales_points","payment_types","cart_stock_levels","cart_items","search_history","variations","contents","content_items","pending_orders_payed");
  }

  /**
   * Deletes every row from every table in one transaction. assertNotMainThread rejects a call from
   * the main thread before any work starts.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Takes the writable database from the open helper, which opens the file and runs the open
    // callbacks if that has not happened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Postpones foreign-key violation checks until the commit, so the DELETE order cannot fail
      // midway while a parent is gone before its children; cascades still run as each parent is
      // deleted.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `account`");
      _db.execSQL("DELETE FROM `sales_points`");
      _db.execSQL("DELETE FROM `payment_types`");
      _db.execSQL("DELETE FROM `cart_stock_levels`");
      _db.execSQL("DELETE FROM `cart_items`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `variations`");
      _db.execSQL("DELETE FROM `contents`");
      _db.execSQL("DELETE FROM `content_items`");
      _db.execSQL("DELETE FROM `pending_orders_payed`");
      // Without this mark endTransaction rolls back, leaving every table as it was.
      super.setTransactionSuccessful();
    } finally {
      // The cleanup below runs even when a DELETE throws, after the transaction has been ended.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call happened within an
      // outer transaction that is still open; then the deletes commit with that outer transaction
      // and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, so the
   * library can check them against the converters supplied when the database was built. All six
   * DAOs have an entry even if their lists are empty.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigurationDao.class, ConfigurationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CartDao.class, CartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductsDao.class, ProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VariationDao.class, VariationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentDao.class, ContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PendingOrderPayedDao.class, PendingOrderPayedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the unlocked read returns the cached DAO on the common path; otherwise
   * the lock on this database is taken, the field is checked again, and only the first thread to
   * get there creates the DAO. A second thread that was waiting on the lock then finds it set and
   * returns the same instance.
   */
  @Override
  public ConfigurationDao getConfigurationDao() {
    if (configurationDao != null) {
      return configurationDao;
    } else {
      synchronized(this) {
        if(configurationDao == null) {
          // The DAO receives this database, so its queries and transactions run on the same
          // connection, open helper and invalidation tracker.
          configurationDao = new ConfigurationDao_Impl(this);
        }
        return configurationDao;
      }
    }
  }

  /**
   * Same once-only creation as the configuration DAO, cached in cartDao; because every getter
   * locks on this database, first-time creation of different DAOs also waits on the same lock.
   */
  @Override
  public CartDao getCartDao() {
    if (cartDao != null) {
      return cartDao;
    } else {
      synchronized(this) {
        if(cartDao == null) {
          // The cart DAO is bound to this database and therefore writes to cart_items and
          // cart_stock_levels through the connection that has foreign keys enabled.
          cartDao = new CartDao_Impl(this);
        }
        return cartDao;
      }
    }
  }

  /**
   * Builds the products DAO once under the shared lock and returns the cached instance on every
   * later call.
   */
  @Override
  public ProductsDao getProductsDao() {
    if (productsDao != null) {
      return productsDao;
    } else {
      synchronized(this) {
        if(productsDao == null) {
          productsDao = new ProductsDao_Impl(this);
        }
        return productsDao;
      }
    }
  }

  /**
   * Builds the variation DAO once under the shared lock; the volatile field makes the result
   * visible to later unlocked reads.
   */
  @Override
  public VariationDao getVariationDao() {
    if (variationDao != null) {
      return variationDao;
    } else {
      synchronized(this) {
        if(variationDao == null) {
          variationDao = new VariationDao_Impl(this);
        }
        return variationDao;
      }
    }
  }

  /**
   * Builds the content DAO once under the shared lock and reuses it afterwards.
   */
  @Override
  public ContentDao getContentDao() {
    if (contentDao != null) {
      return contentDao;
    } else {
      synchronized(this) {
        if(contentDao == null) {
          contentDao = new ContentDao_Impl(this);
        }
        return contentDao;
      }
    }
  }

  /**
   * Builds the pending-order DAO once under the shared lock; every later call, from any thread,
   * gets the same instance from the volatile field.
   */
  @Override
  public PendingOrderPayedDao getPendingOrderPayedDao() {
    if (pendingOrderPayedDao != null) {
      return pendingOrderPayedDao;
    } else {
      synchronized(this) {
        if(pendingOrderPayedDao == null) {
          pendingOrderPayedDao = new PendingOrderPayedDao_Impl(this);
        }
        return pendingOrderPayedDao;
      }
    }
  }
}
