/*
 * Implements ConfigurationDao on a Room database, using an account table, a sales_points table and
 * a payment_types table and turning their rows back into model objects. Writes go through adapters
 * and statement holders built once in the constructor. Each adapter binds an entity's fields,
 * including the flattened DeliverySettings, OrderSettings and payment-profile objects, to fixed
 * statement positions. Reads run SQL through DBUtil.query and rebuild the same objects column by
 * column. Enums and BigDecimals pass through the shared DbConverters instance in both directions,
 * and Observable queries re-run whenever Room reports a change to a table they watch. Payment
 * types are fetched separately by loadPaymentTypes and attached to SalesPointCompleteDb results.
 */
package com.torvifen.mc.sources.local.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvifen.mc.model.local.AccountDb;
import com.torvifen.mc.model.local.AccountDb.Currency;
import com.torvifen.mc.model.local.PaymentTypeDb;
import com.torvifen.mc.model.local.PaymentTypeDb.StripeProfileDb;
import com.torvifen.mc.model.local.PaymentTypeDb.TSPayProfileDb;
import com.torvifen.mc.model.local.SalesPointCompleteDb;
import com.torvifen.mc.model.local.SalesPointDb;
import com.torvifen.mc.model.local.SalesPointDb.DeliverySettings;
import com.torvifen.mc.model.local.SalesPointDb.OrderSettings;
import com.torvifen.mc.model.mc.LicenseType;
import com.torvifen.mc.model.mc.PaymentType;
import com.torvifen.mc.model.mc.SalesPointConfiguration;
import com.torvifen.mc.model.mc.SalesPointInfoForCart;
import com.torvifen.mc.sources.local.converter.DbConverters;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One instance serves one RoomDatabase. Its adapters and prepared-statement holders are created
 * once and reused by every call, so concurrent callers share them through the pooling and locking
 * those Room classes provide. The class keeps no other mutable state of its own.
 */
public final class ConfigurationDao_Impl implements ConfigurationDao {
  /**
   * Every query, transaction and adapter in this class goes through this database. The adapters
   * and statement holders are built from this same instance in the constructor, so they share its
   * connection and its transaction state. A transaction begun by one method is therefore visible
   * to the others it calls on the same thread.
   */
  public final RoomDatabase __db;

  /**
   * Inserts AccountDb rows. Its SQL and binding live in AccountInsertionAdapter. Only
   * insertOrReplaceAccount uses it, always inside its own transaction.
   */
  public final AccountInsertionAdapter __insertionAdapterOfAccountDb;

  /**
   * Built in the constructor as an anonymous adapter that writes a full SalesPointDb row. Only
   * insertOrReplaceSalesPoints uses it.
   */
  public final EntityInsertionAdapter __insertionAdapterOfSalesPointDb;

  /**
   * Built in the constructor as an anonymous adapter that writes one PaymentTypeDb row. Only
   * insertOrReplacePaymentTypes uses it.
   */
  public final EntityInsertionAdapter __insertionAdapterOfPaymentTypeDb;

  /**
   * Rewrites existing sales_points rows matched by sales_point_id. Only updateSalesPoints uses it,
   * through handleMultiple.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfSalesPointDb;

  /**
   * Every binder and row mapper in this class uses this one converter instance. The text a binder
   * writes for a LicenseType, PaymentType or BigDecimal is what the readers later pass to the
   * matching string-to-value method. Any change to one direction of a conversion must keep the
   * other direction able to read old rows.
   */
  public final DbConverters __dbConverters = new DbConverters();

  /**
   * Holds the reusable statement that clearAccount runs. clearAccount acquires it and gives it
   * back in a finally block, so the holder always gets it back, even when the delete throws.
   */
  public final ClearAccountStatement __preparedStmtOfClearAccount;

  /**
   * Holds the reusable statement that clearSalesPoints runs. It follows the same acquire/release
   * pairing as the account statement.
   */
  public final ClearSalesPointsStatement __preparedStmtOfClearSalesPoints;

  /**
   * Builds every adapter and statement holder eagerly against the given database. None of them
   * runs any SQL until a DAO method calls it, so construction itself does not touch the database
   * file.
   */
  public ConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountDb = new AccountInsertionAdapter(__db);
    // The anonymous adapter spreads one SalesPointDb across 35 bind positions. The numbers in bind
    // must follow the column order listed in createQuery, because SQLite matches each ? by
    // position, not by name. Inserting or moving a column means renumbering every later position
    // here and in the update adapter.
    this.__insertionAdapterOfSalesPointDb = new EntityInsertionAdapter<SalesPointDb>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that breaks a uniqueness constraint on sales_points does not
        // fail the insert. SQLite deletes the old conflicting row and stores this one.
        // Re-inserting a sales point with an existing key therefore overwrites all 35 columns, and
        // it leaves none of the old values in place.
        return "INSERT OR REPLACE INTO `sales_points` (`sales_point_id`,`fidelity_sales_point_id`,`license_type`,`name`,`latitude`,`longitude`,`address`,`city`,`country`,`phone_number`,`email`,`image_url`,`notified_from`,`buy_from`,`documents_limit_exceeded`,`delivery_settings_pick_up_enabled`,`delivery_settings_shipping_enabled`,`delivery_settings_shipping_max_distance`,`delivery_settings_shipping_average_time`,`delivery_settings_national_shipping_fee`,`delivery_settings_foreign_shipping_fee`,`delivery_settings_shipping_fee_department_id`,`delivery_settings_other_enabled`,`delivery_settings_other_info`,`delivery_settings_other_name`,`delivery_settings_free_shipping_threshold`,`delivery_settings_table_enabled`,`order_settings_order_time_required`,`order_settings_minimum_amount_allowed`,`order_settings_cancellation_time_threshold`,`order_settings_default_document_numbering_id`,`order_settings_default_sales_mode_id`,`order_settings_minimum_order_processing_time`,`order_settings_working_time_slot_size`,`order_settings_maximum_bill_item_quantity_allowed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesPointDb value) {
        // Both ids go through bindLong with no null check, so these two getters must always yield
        // a value. A stored row therefore never has NULL in its first two columns.
        stmt.bindLong(1, value.getSalesPointId());
        stmt.bindLong(2, value.getFidelitySalesPointId());
        final String _tmp;
        // The license type is stored as the text the converter produces. If the converter returns
        // null, position 3 gets NULL, and on reading stringToLicenceType then receives null.
        _tmp = __dbConverters.licenseTypeToString(value.getLicenseType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Plain text fields use this same pattern all the way to image_url: NULL for null,
        // otherwise the string as it is. No trimming or other change is applied.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final String _tmp_1;
        // Latitude, and below it longitude and the money fields, are stored as text produced by
        // the converter, not as SQLite REAL values. Readers turn that text back into BigDecimal
        // with nullableStringToNullableBigDecimal.
        _tmp_1 = __dbConverters.nullableBigDecimalToNullableString(value.getLatitude());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dbConverters.nullableBigDecimalToNullableString(value.getLongitude());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountry());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneNumber());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageUrl());
        }
        final int _tmp_3;
        // Booleans become 1 or 0. For example, getBuyFrom() returning true binds 1 at position 14,
        // which is the value that the buy_from = 1 filters in this class's queries look for.
        _tmp_3 = value.getNotifiedFrom() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getBuyFrom() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getDocumentsLimitExceeded() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        // The embedded delivery settings may be missing entirely. The two branches below decide
        // whether positions 16 to 27 hold real values or are all NULL.
        final DeliverySettings _tmpDeliverySettings = value.getDeliverySettings();
        if (_tmpDeliverySettings != null) {
          final int _tmp_6;
          // When the settings object is present, its three boolean flags are always bound as 0 or
          // 1 and never as NULL. The readers rely on this: a present object can never look like
          // twelve NULL columns.
          _tmp_6 = _tmpDeliverySettings.getPickUpEnabled() ? 1 : 0;
          stmt.bindLong(16, _tmp_6);
          final int _tmp_7;
          _tmp_7 = _tmpDeliverySettings.getShippingEnabled() ? 1 : 0;
          stmt.bindLong(17, _tmp_7);
          // Nullable Integer fields are checked before they are unboxed. A null Integer binds
          // NULL, and a value such as 15 binds the long 15.
          if (_tmpDeliverySettings.getShippingMaxDistance() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmpDeliverySettings.getShippingMaxDistance());
          }
          if (_tmpDeliverySettings.getShippingAverageTime() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmpDeliverySettings.getShippingAverageTime());
          }
          final String _tmp_8;
          _tmp_8 = __dbConverters.nullableBigDecimalToNullableString(_tmpDeliverySettings.getNationalShippingFee());
          if (_tmp_8 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_8);
          }
          final String _tmp_9;
          _tmp_9 = __dbConverters.nullableBigDecimalToNullableString(_tmpDeliverySettings.getForeignShippingFee());
          if (_tmp_9 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_9);
          }
          // The department id is kept as text, so it is bound with bindString, not bindLong.
          if (_tmpDeliverySettings.getShippingFeeDepartmentId() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDeliverySettings.getShippingFeeDepartmentId());
          }
          final int _tmp_10;
          _tmp_10 = _tmpDeliverySettings.getOtherEnabled() ? 1 : 0;
          stmt.bindLong(23, _tmp_10);
          if (_tmpDeliverySettings.getOtherInfo() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpDeliverySettings.getOtherInfo());
          }
          if (_tmpDeliverySettings.getOtherName() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpDeliverySettings.getOtherName());
          }
          final String _tmp_11;
          _tmp_11 = __dbConverters.nullableBigDecimalToNullableString(_tmpDeliverySettings.getFreeShippingThreshold());
          if (_tmp_11 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmp_11);
          }
          final int _tmp_12;
          _tmp_12 = _tmpDeliverySettings.getTableEnabled() ? 1 : 0;
          stmt.bindLong(27, _tmp_12);
        } else {
          // A missing DeliverySettings binds NULL to all twelve of its columns, including the
          // boolean ones that are otherwise always 0 or 1. The readers take "all twelve NULL" as
          // the sign to rebuild null. A settings object that was present always reads back as
          // present, because its booleans were never NULL.
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // OrderSettings fills positions 28 to 35 in the same way. The orderTimeRequired flag is
        // always 0 or 1 when the object exists.
        final OrderSettings _tmpOrderSettings = value.getOrderSettings();
        if (_tmpOrderSettings != null) {
          final int _tmp_13;
          _tmp_13 = _tmpOrderSettings.getOrderTimeRequired() ? 1 : 0;
          stmt.bindLong(28, _tmp_13);
          final String _tmp_14;
          _tmp_14 = __dbConverters.nullableBigDecimalToNullableString(_tmpOrderSettings.getMinimumAmountAllowed());
          if (_tmp_14 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmp_14);
          }
          // The time and quantity settings are nullable Integers. Null becomes NULL, and any other
          // value is widened to long for bindLong.
          if (_tmpOrderSettings.getCancellationTimeThreshold() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmpOrderSettings.getCancellationTimeThreshold());
          }
          if (_tmpOrderSettings.getDefaultDocumentNumberingId() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpOrderSettings.getDefaultDocumentNumberingId());
          }
          if (_tmpOrderSettings.getDefaultSalesModeId() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpOrderSettings.getDefaultSalesModeId());
          }
          if (_tmpOrderSettings.getMinimumOrderProcessingTime() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _tmpOrderSettings.getMinimumOrderProcessingTime());
          }
          if (_tmpOrderSettings.getWorkingTimeSlotSize() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpOrderSettings.getWorkingTimeSlotSize());
          }
          if (_tmpOrderSettings.getMaximumBillItemQuantityAllowed() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmpOrderSettings.getMaximumBillItemQuantityAllowed());
          }
        } else {
          // A missing OrderSettings leaves all eight of its columns NULL. The readers'
          // eight-column null test relies on exactly this to rebuild null.
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
      }
    };
    // The anonymous adapter binds a PaymentTypeDb across 15 positions. Position 1 is the row id, 2
    // the owning sales point, 3 the converted payment type, 4 to 10 the TSPayProfileDb fields and
    // 11 to 15 the StripeProfileDb fields.
    this.__insertionAdapterOfPaymentTypeDb = new EntityInsertionAdapter<PaymentTypeDb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE applies here too. A payment type that clashes with an existing row on a
        // uniqueness constraint replaces that row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `payment_types` (`id`,`sales_point_id`,`payment_type`,`ts_pay_profile_id`,`ts_pay_profile_email`,`ts_pay_profile_description`,`ts_pay_profile_api_key`,`ts_pay_profile_country_code`,`ts_pay_profile_id_account`,`ts_pay_profile_id_sales_point`,`stripe_profile_id`,`stripe_profile_description`,`stripe_profile_publishable_key`,`stripe_profile_id_account`,`stripe_profile_id_sales_point`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentTypeDb value) {
        // The id is a nullable Long, and a null id is bound as NULL, not as 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The owning sales point id is bound without a null check, so its getter must yield a
        // value. loadPaymentTypes later groups rows by this column.
        stmt.bindLong(2, value.getSalesPointId());
        final String _tmp;
        // The payment type is stored as the converter's text. The query methods compare against
        // text made by the same converter, so both sides must stay in step.
        _tmp = __dbConverters.paymentTypeToString(value.getPaymentType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The TSPayProfileDb block takes positions 4 to 10. Its id, idAccount and idSalesPoint go
        // through bindLong with no null check, so a present profile always stores values in those
        // three columns.
        final TSPayProfileDb _tmpTsPayProfile = value.getTsPayProfile();
        if (_tmpTsPayProfile != null) {
          stmt.bindLong(4, _tmpTsPayProfile.getId());
          if (_tmpTsPayProfile.getEmail() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpTsPayProfile.getEmail());
          }
          if (_tmpTsPayProfile.getDescription() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpTsPayProfile.getDescription());
          }
          if (_tmpTsPayProfile.getApiKey() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpTsPayProfile.getApiKey());
          }
          if (_tmpTsPayProfile.getCountryCode() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpTsPayProfile.getCountryCode());
          }
          stmt.bindLong(9, _tmpTsPayProfile.getIdAccount());
          stmt.bindLong(10, _tmpTsPayProfile.getIdSalesPoint());
        } else {
          // A missing profile binds NULL to all seven columns. Readers rebuild null only when
          // every one of the seven is NULL.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
        // The StripeProfileDb block takes positions 11 to 15, and its id and account columns are
        // bound without null checks in the same way.
        final StripeProfileDb _tmpStripeProfile = value.getStripeProfile();
        if (_tmpStripeProfile != null) {
          stmt.bindLong(11, _tmpStripeProfile.getId());
          if (_tmpStripeProfile.getDescription() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpStripeProfile.getDescription());
          }
          if (_tmpStripeProfile.getPublishableKey() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpStripeProfile.getPublishableKey());
          }
          stmt.bindLong(14, _tmpStripeProfile.getIdAccount());
          stmt.bindLong(15, _tmpStripeProfile.getIdSalesPoint());
        } else {
          // A missing StripeProfileDb leaves positions 11 to 15 NULL, which the readers'
          // five-column test turns back into null.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // The update adapter reuses the same 35-position layout as the insert adapter and adds a 36th
    // position for the WHERE key. Each row is matched by its current sales_point_id.
    this.__updateAdapterOfSalesPointDb = new EntityDeletionOrUpdateAdapter<SalesPointDb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this single UPDATE and undo its changes,
        // while earlier statements in the transaction stay in place unless the exception ends the
        // transaction. If no row has the given id, the UPDATE changes nothing and raises no error.
        return "UPDATE OR ABORT `sales_points` SET `sales_point_id` = ?,`fidelity_sales_point_id` = ?,`license_type` = ?,`name` = ?,`latitude` = ?,`longitude` = ?,`address` = ?,`city` = ?,`country` = ?,`phone_number` = ?,`email` = ?,`image_url` = ?,`notified_from` = ?,`buy_from` = ?,`documents_limit_exceeded` = ?,`delivery_settings_pick_up_enabled` = ?,`delivery_settings_shipping_enabled` = ?,`delivery_settings_shipping_max_distance` = ?,`delivery_settings_shipping_average_time` = ?,`delivery_settings_national_shipping_fee` = ?,`delivery_settings_foreign_shipping_fee` = ?,`delivery_settings_shipping_fee_department_id` = ?,`delivery_settings_other_enabled` = ?,`delivery_settings_other_info` = ?,`delivery_settings_other_name` = ?,`delivery_settings_free_shipping_threshold` = ?,`delivery_settings_table_enabled` = ?,`order_settings_order_time_required` = ?,`order_settings_minimum_amount_allowed` = ?,`order_settings_cancellation_time_threshold` = ?,`order_settings_default_document_numbering_id` = ?,`order_settings_default_sales_mode_id` = ?,`order_settings_minimum_order_processing_time` = ?,`order_settings_working_time_slot_size` = ?,`order_settings_maximum_bill_item_quantity_allowed` = ? WHERE `sales_point_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesPointDb value) {
        // This binder must stay identical to the insert binder for positions 1 to 35. A column
        // bound at a different position in one of them would write values into the wrong columns.
        stmt.bindLong(1, value.getSalesPointId());
        stmt.bindLong(2, value.getFidelitySalesPointId());
        final String _tmp;
        _tmp = __dbConverters.licenseTypeToString(value.getLicenseType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final String _tmp_1;
        _tmp_1 = __dbConverters.nullableBigDecimalToNullableString(value.getLatitude());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dbConverters.nullableBigDecimalToNullableString(value.getLongitude());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountry());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneNumber());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageUrl());
        }
        final int _tmp_3;
        _tmp_3 = value.getNotifiedFrom() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getBuyFrom() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getDocumentsLimitExceeded() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        // Null DeliverySettings are handled as in the insert binder. An update that sets the
        // object to null therefore clears all twelve of its columns.
        final DeliverySettings _tmpDeliverySettings = value.getDeliverySettings();
        if (_tmpDeliverySettings != null) {
          final int _tmp_6;
          _tmp_6 = _tmpDeliverySettings.getPickUpEnabled() ? 1 : 0;
          stmt.bindLong(16, _tmp_6);
          final int _tmp_7;
          _tmp_7 = _tmpDeliverySettings.getShippingEnabled() ? 1 : 0;
          stmt.bindLong(17, _tmp_7);
          if (_tmpDeliverySettings.getShippingMaxDistance() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmpDeliverySettings.getShippingMaxDistance());
          }
          if (_tmpDeliverySettings.getShippingAverageTime() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmpDeliverySettings.getShippingAverageTime());
          }
          final String _tmp_8;
          _tmp_8 = __dbConverters.nullableBigDecimalToNullableString(_tmpDeliverySettings.getNationalShippingFee());
          if (_tmp_8 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_8);
          }
          final String _tmp_9;
          _tmp_9 = __dbConverters.nullableBigDecimalToNullableString(_tmpDeliverySettings.getForeignShippingFee());
          if (_tmp_9 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_9);
          }
          if (_tmpDeliverySettings.getShippingFeeDepartmentId() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDeliverySettings.getShippingFeeDepartmentId());
          }
          final int _tmp_10;
          _tmp_10 = _tmpDeliverySettings.getOtherEnabled() ? 1 : 0;
          stmt.bindLong(23, _tmp_10);
          if (_tmpDeliverySettings.getOtherInfo() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpDeliverySettings.getOtherInfo());
          }
          if (_tmpDeliverySettings.getOtherName() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpDeliverySettings.getOtherName());
          }
          final String _tmp_11;
          _tmp_11 = __dbConverters.nullableBigDecimalToNullableString(_tmpDeliverySettings.getFreeShippingThreshold());
          if (_tmp_11 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmp_11);
          }
          final int _tmp_12;
          _tmp_12 = _tmpDeliverySettings.getTableEnabled() ? 1 : 0;
          stmt.bindLong(27, _tmp_12);
        } else {
          // Binds the twelve NULLs that readers turn back into a null DeliverySettings.
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // The OrderSettings fields again take positions 28 to 35, and a null object clears all
        // eight columns.
        final OrderSettings _tmpOrderSettings = value.getOrderSettings();
        if (_tmpOrderSettings != null) {
          final int _tmp_13;
          _tmp_13 = _tmpOrderSettings.getOrderTimeRequired() ? 1 : 0;
          stmt.bindLong(28, _tmp_13);
          final String _tmp_14;
          _tmp_14 = __dbConverters.nullableBigDecimalToNullableString(_tmpOrderSettings.getMinimumAmountAllowed());
          if (_tmp_14 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmp_14);
          }
          if (_tmpOrderSettings.getCancellationTimeThreshold() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmpOrderSettings.getCancellationTimeThreshold());
          }
          if (_tmpOrderSettings.getDefaultDocumentNumberingId() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpOrderSettings.getDefaultDocumentNumberingId());
          }
          if (_tmpOrderSettings.getDefaultSalesModeId() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpOrderSettings.getDefaultSalesModeId());
          }
          if (_tmpOrderSettings.getMinimumOrderProcessingTime() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _tmpOrderSettings.getMinimumOrderProcessingTime());
          }
          if (_tmpOrderSettings.getWorkingTimeSlotSize() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpOrderSettings.getWorkingTimeSlotSize());
          }
          if (_tmpOrderSettings.getMaximumBillItemQuantityAllowed() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmpOrderSettings.getMaximumBillItemQuantityAllowed());
          }
        } else {
          // Binds the eight NULLs that readers turn back into a null OrderSettings.
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        // Position 36 feeds the WHERE clause with the same id bound at position 1, so the key
        // column is rewritten with its own value. For id 42 the statement becomes SET
        // sales_point_id = 42, ... WHERE sales_point_id = 42.
        stmt.bindLong(36, value.getSalesPointId());
      }
    };
    // The two clear statements are created last, after the adapters. Their SQL is compiled only
    // when they are first acquired.
    this.__preparedStmtOfClearAccount = new ClearAccountStatement(__db);
    this.__preparedStmtOfClearSalesPoints = new ClearSalesPointsStatement(__db);
  }

  /**
   * Inserts or replaces the account row in its own transaction.
   */
  @Override
  public void insertOrReplaceAccount(AccountDb accountDb) {
    // Room checks that this blocking call is not made from inside a suspending transaction context
    // before any database work starts.
    __db.assertNotSuspendingTransaction();
    // The begin / setTransactionSuccessful / endTransaction pattern used throughout this class
    // works like this: if insert throws, setTransactionSuccessful is skipped, and endTransaction
    // in the finally block rolls back everything done since beginTransaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountDb.insert(accountDb);
      // This marks the work for commit. The commit itself happens in endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the whole account table as a list, first on subscription and again whenever Room reports
   * a write to account. An empty table gives an empty list.
   */
  @Override
  public Observable<List<AccountDb>> getAccountObservable() {
    final String _sql = "SELECT * FROM account";
    // A zero-argument query is taken from Room's pool. It is created once here and reused by every
    // emission, so it is released only in finalize, not after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means Room does not wrap each run in a transaction. The array names the only table
    // whose invalidation triggers a re-query.
    return RxRoom.createObservable(__db, false, new String[] {"account"}, new Callable<List<AccountDb>>() {
      @Override
      public List<AccountDb> call() throws Exception {
        // Each emission runs the query again against the current data and builds fresh objects. No
        // list is kept between emissions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so column order in the table does not matter. If a name is
          // missing, getColumnIndexOrThrow throws instead of returning -1.
          final int _cursorIndexOfFidelityAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fidelity_account_id");
          final int _cursorIndexOfWebSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "web_site_link");
          final int _cursorIndexOfFacebookLink = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_link");
          final int _cursorIndexOfTwitterLink = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_link");
          final int _cursorIndexOfGooglePlusLink = CursorUtil.getColumnIndexOrThrow(_cursor, "google_plus_link");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_id");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
          final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_name");
          final int _cursorIndexOfCurrencyNumberOfDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_number_of_decimals");
          // The list is sized from the row count so that it does not grow while rows are appended.
          final List<AccountDb> _result = new ArrayList<AccountDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountDb _item;
            final long _tmpFidelityAccountId;
            // The account id is read with no NULL test. A NULL there would come back as 0 from
            // getLong.
            _tmpFidelityAccountId = _cursor.getLong(_cursorIndexOfFidelityAccountId);
            final String _tmpWebSiteLink;
            if (_cursor.isNull(_cursorIndexOfWebSiteLink)) {
              _tmpWebSiteLink = null;
            } else {
              _tmpWebSiteLink = _cursor.getString(_cursorIndexOfWebSiteLink);
            }
            final String _tmpFacebookLink;
            if (_cursor.isNull(_cursorIndexOfFacebookLink)) {
              _tmpFacebookLink = null;
            } else {
              _tmpFacebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
            }
            final String _tmpTwitterLink;
            if (_cursor.isNull(_cursorIndexOfTwitterLink)) {
              _tmpTwitterLink = null;
            } else {
              _tmpTwitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
            }
            final String _tmpGooglePlusLink;
            if (_cursor.isNull(_cursorIndexOfGooglePlusLink)) {
              _tmpGooglePlusLink = null;
            } else {
              _tmpGooglePlusLink = _cursor.getString(_cursorIndexOfGooglePlusLink);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final Currency _tmpCurrency;
            // Currency is treated as absent only when all four of its columns are NULL. If any one
            // of them holds a value, a Currency object is built.
            if (((_cursor.isNull(_cursorIndexOfCurrencyId) && _cursor.isNull(_cursorIndexOfCurrencyCode)) && _cursor.isNull(_cursorIndexOfCurrencyName)) && _cursor.isNull(_cursorIndexOfCurrencyNumberOfDecimals)) {
              _tmpCurrency = null;
            } else {
              final long _tmpFidelityCurrencyId;
              // Inside this branch the currency id and decimal count are read without NULL tests.
              // For example, a row with only currency_name set yields a Currency with id 0 and 0
              // decimals, because getLong and getInt read NULL as 0.
              _tmpFidelityCurrencyId = _cursor.getLong(_cursorIndexOfCurrencyId);
              final String _tmpCurrencyCode;
              if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
                _tmpCurrencyCode = null;
              } else {
                _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
              }
              final String _tmpCurrencyName;
              if (_cursor.isNull(_cursorIndexOfCurrencyName)) {
                _tmpCurrencyName = null;
              } else {
                _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName);
              }
              final int _tmpCurrencyNumberOfDecimals;
              _tmpCurrencyNumberOfDecimals = _cursor.getInt(_cursorIndexOfCurrencyNumberOfDecimals);
              _tmpCurrency = new Currency(_tmpFidelityCurrencyId,_tmpCurrencyCode,_tmpCurrencyName,_tmpCurrencyNumberOfDecimals);
            }
            // The AccountDb is built from the eight values read above, in constructor order.
            // Currency is last and may be null.
            _item = new AccountDb(_tmpFidelityAccountId,_tmpWebSiteLink,_tmpFacebookLink,_tmpTwitterLink,_tmpGooglePlusLink,_tmpEmail,_tmpPhoneNumber,_tmpCurrency);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even if mapping throws. The pooled statement
          // stays open for the next emission.
          _cursor.close();
        }
      }

      // The query object must outlive the individual calls, so it goes back to Room's pool only
      // when this callable is garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the interface's default body for this operation inside one transaction. If that body
   * calls other methods of this class, their begin/end pairs nest inside this one. On Android, a
   * nested transaction that ends without being marked successful makes the outer one fail too, so
   * an exception at any step rolls back the whole sequence.
   */
  @Override
  public void clearAndInsertSalesPointConfigurationTransaction(List<SalesPointDb> salesPoints,
      List<PaymentTypeDb> paymentTypeDbs) {
    __db.beginTransaction();
    try {
      // Passing this makes every DAO call inside the default body go to this implementation, and
      // so to the same database and transaction.
      ConfigurationDao.DefaultImpls.clearAndInsertSalesPointConfigurationTransaction(ConfigurationDao_Impl.this, salesPoints, paymentTypeDbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping as above for the account variant. The default body sees one transaction, and any
   * exception from it rolls the transaction back.
   */
  @Override
  public void clearAndInsertAccountTransaction(AccountDb accountDb) {
    __db.beginTransaction();
    try {
      // The account passed in goes to the default body unchanged. No null check is made here.
      ConfigurationDao.DefaultImpls.clearAndInsertAccountTransaction(ConfigurationDao_Impl.this, accountDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping for clearing the configuration. Whatever tables the default body empties are
   * emptied together or, on failure, not at all.
   */
  @Override
  public void clearConfiguration() {
    __db.beginTransaction();
    try {
      ConfigurationDao.DefaultImpls.clearConfiguration(ConfigurationDao_Impl.this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list inside one transaction. A failure on any element rolls back the elements
   * already written. An empty list commits without changing the table.
   */
  @Override
  public void insertOrReplaceSalesPoints(List<SalesPointDb> salesPointBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs its INSERT OR REPLACE statement once per element, in list order. A later
      // duplicate key replaces the row written for an earlier one.
      __insertionAdapterOfSalesPointDb.insert(salesPointBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-transaction batch as for sales points, using the 15-column payment-type binder.
   */
  @Override
  public void insertOrReplacePaymentTypes(List<PaymentTypeDb> paymentTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each PaymentTypeDb in the list is inserted or replaces a conflicting row. A failure on any
      // element rolls back the whole batch.
      __insertionAdapterOfPaymentTypeDb.insert(paymentTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each sales point in the list inside one transaction. An element whose id matches no
   * row is skipped without error, because the UPDATE simply affects zero rows.
   */
  @Override
  public void updateSalesPoints(List<SalesPointDb> salesPointsDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the UPDATE once per element, and it returns the total
      // count of changed rows, which this method ignores.
      __updateAdapterOfSalesPointDb.handleMultiple(salesPointsDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the shared account-clearing statement in its own transaction.
   */
  @Override
  public void clearAccount() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after
    // endTransaction. A failing delete therefore still returns it to the holder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAccount.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is not used. Clearing an
      // already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAccount.release(_stmt);
    }
  }

  /**
   * Runs the shared sales-point-clearing statement, with the same acquire, transaction and release
   * order as clearAccount.
   */
  @Override
  public void clearSalesPoints() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSalesPoints.acquire();
    __db.beginTransaction();
    try {
      // Whether anything is removed from payment_types as well depends on the SQL inside the
      // holder and on the schema, neither of which this method touches.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSalesPoints.release(_stmt);
    }
  }

  /**
   * Looks up one sales point by id. It returns null when no row matches, and if several rows
   * matched, only the first is used.
   */
  @Override
  public SalesPointDb getSalesPointDetail(long salesPointId) {
    final String _sql = "SELECT * FROM sales_points WHERE sales_point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single ? in the SQL. Position 1 is the only bind slot acquired above.
    _statement.bindLong(_argIndex, salesPointId);
    __db.assertNotSuspendingTransaction();
    // The read runs outside any explicit transaction, as a single query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The 35 column indexes are looked up once before mapping, and the mapping below uses them
      // instead of column positions.
      final int _cursorIndexOfSalesPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_point_id");
      final int _cursorIndexOfFidelitySalesPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "fidelity_sales_point_id");
      final int _cursorIndexOfLicenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "license_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfNotifiedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "notified_from");
      final int _cursorIndexOfBuyFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "buy_from");
      final int _cursorIndexOfDocumentsLimitExceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "documents_limit_exceeded");
      final int _cursorIndexOfPickUpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_pick_up_enabled");
      final int _cursorIndexOfShippingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_enabled");
      final int _cursorIndexOfShippingMaxDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_max_distance");
      final int _cursorIndexOfShippingAverageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_average_time");
      final int _cursorIndexOfNationalShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_national_shipping_fee");
      final int _cursorIndexOfForeignShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_foreign_shipping_fee");
      final int _cursorIndexOfShippingFeeDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_fee_department_id");
      final int _cursorIndexOfOtherEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_enabled");
      final int _cursorIndexOfOtherInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_info");
      final int _cursorIndexOfOtherName = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_name");
      final int _cursorIndexOfFreeShippingThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_free_shipping_threshold");
      final int _cursorIndexOfTableEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_table_enabled");
      final int _cursorIndexOfOrderTimeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_order_time_required");
      final int _cursorIndexOfMinimumAmountAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_minimum_amount_allowed");
      final int _cursorIndexOfCancellationTimeThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_cancellation_time_threshold");
      final int _cursorIndexOfDefaultDocumentNumberingId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_default_document_numbering_id");
      final int _cursorIndexOfDefaultSalesModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_default_sales_mode_id");
      final int _cursorIndexOfMinimumOrderProcessingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_minimum_order_processing_time");
      final int _cursorIndexOfWorkingTimeSlotSize = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_working_time_slot_size");
      final int _cursorIndexOfMaximumBillItemQuantityAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_maximum_bill_item_quantity_allowed");
      final SalesPointDb _result;
      // moveToFirst returns false on an empty result, which leads to the null return further down.
      if(_cursor.moveToFirst()) {
        final long _tmpSalesPointId;
        _tmpSalesPointId = _cursor.getLong(_cursorIndexOfSalesPointId);
        final long _tmpFidelitySalesPointId;
        _tmpFidelitySalesPointId = _cursor.getLong(_cursorIndexOfFidelitySalesPointId);
        final LicenseType _tmpLicenseType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLicenseType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLicenseType);
        }
        // Text read from the license column, or null for NULL, goes to the converter. Whatever it
        // returns for null or unknown text becomes the field value.
        _tmpLicenseType = __dbConverters.stringToLicenceType(_tmp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final BigDecimal _tmpLatitude;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLatitude);
        }
        // Latitude text goes back through the converter that wrote it. NULL passes null to the
        // converter.
        _tmpLatitude = __dbConverters.nullableStringToNullableBigDecimal(_tmp_1);
        final BigDecimal _tmpLongitude;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLongitude);
        }
        _tmpLongitude = __dbConverters.nullableStringToNullableBigDecimal(_tmp_2);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpNotifiedFrom;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNotifiedFrom);
        // Any nonzero stored integer counts as true. A NULL flag reads as 0 and so becomes false.
        _tmpNotifiedFrom = _tmp_3 != 0;
        final boolean _tmpBuyFrom;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfBuyFrom);
        _tmpBuyFrom = _tmp_4 != 0;
        final boolean _tmpDocumentsLimitExceeded;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDocumentsLimitExceeded);
        _tmpDocumentsLimitExceeded = _tmp_5 != 0;
        final DeliverySettings _tmpDeliverySettings;
        // DeliverySettings comes back as null only when all twelve of its columns are NULL, which
        // is what the binders write for a null object. If even one column is set, for example only
        // the national fee, an object is built, and its unset booleans read as false.
        if (((((((((((_cursor.isNull(_cursorIndexOfPickUpEnabled) && _cursor.isNull(_cursorIndexOfShippingEnabled)) && _cursor.isNull(_cursorIndexOfShippingMaxDistance)) && _cursor.isNull(_cursorIndexOfShippingAverageTime)) && _cursor.isNull(_cursorIndexOfNationalShippingFee)) && _cursor.isNull(_cursorIndexOfForeignShippingFee)) && _cursor.isNull(_cursorIndexOfShippingFeeDepartmentId)) && _cursor.isNull(_cursorIndexOfOtherEnabled)) && _cursor.isNull(_cursorIndexOfOtherInfo)) && _cursor.isNull(_cursorIndexOfOtherName)) && _cursor.isNull(_cursorIndexOfFreeShippingThreshold)) && _cursor.isNull(_cursorIndexOfTableEnabled)) {
          _tmpDeliverySettings = null;
        } else {
          final boolean _tmpPickUpEnabled;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfPickUpEnabled);
          _tmpPickUpEnabled = _tmp_6 != 0;
          final boolean _tmpShippingEnabled;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfShippingEnabled);
          _tmpShippingEnabled = _tmp_7 != 0;
          final Integer _tmpShippingMaxDistance;
          if (_cursor.isNull(_cursorIndexOfShippingMaxDistance)) {
            _tmpShippingMaxDistance = null;
          } else {
            // Nullable Integer columns keep NULL as null. For example, a stored 30 becomes Integer
            // 30.
            _tmpShippingMaxDistance = _cursor.getInt(_cursorIndexOfShippingMaxDistance);
          }
          final Integer _tmpShippingAverageTime;
          if (_cursor.isNull(_cursorIndexOfShippingAverageTime)) {
            _tmpShippingAverageTime = null;
          } else {
            _tmpShippingAverageTime = _cursor.getInt(_cursorIndexOfShippingAverageTime);
          }
          final BigDecimal _tmpNationalShippingFee;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfNationalShippingFee)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfNationalShippingFee);
          }
          // Fee text is turned back into BigDecimal by the same converter that produced it.
          _tmpNationalShippingFee = __dbConverters.nullableStringToNullableBigDecimal(_tmp_8);
          final BigDecimal _tmpForeignShippingFee;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfForeignShippingFee)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfForeignShippingFee);
          }
          _tmpForeignShippingFee = __dbConverters.nullableStringToNullableBigDecimal(_tmp_9);
          final String _tmpShippingFeeDepartmentId;
          if (_cursor.isNull(_cursorIndexOfShippingFeeDepartmentId)) {
            _tmpShippingFeeDepartmentId = null;
          } else {
            _tmpShippingFeeDepartmentId = _cursor.getString(_cursorIndexOfShippingFeeDepartmentId);
          }
          final boolean _tmpOtherEnabled;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfOtherEnabled);
          _tmpOtherEnabled = _tmp_10 != 0;
          final String _tmpOtherInfo;
          if (_cursor.isNull(_cursorIndexOfOtherInfo)) {
            _tmpOtherInfo = null;
          } else {
            _tmpOtherInfo = _cursor.getString(_cursorIndexOfOtherInfo);
          }
          final String _tmpOtherName;
          if (_cursor.isNull(_cursorIndexOfOtherName)) {
            _tmpOtherName = null;
          } else {
            _tmpOtherName = _cursor.getString(_cursorIndexOfOtherName);
          }
          final BigDecimal _tmpFreeShippingThreshold;
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfFreeShippingThreshold)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfFreeShippingThreshold);
          }
          _tmpFreeShippingThreshold = __dbConverters.nullableStringToNullableBigDecimal(_tmp_11);
          final boolean _tmpTableEnabled;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfTableEnabled);
          _tmpTableEnabled = _tmp_12 != 0;
          _tmpDeliverySettings = new DeliverySettings(_tmpPickUpEnabled,_tmpShippingEnabled,_tmpShippingMaxDistance,_tmpShippingAverageTime,_tmpNationalShippingFee,_tmpForeignShippingFee,_tmpShippingFeeDepartmentId,_tmpOtherEnabled,_tmpOtherInfo,_tmpOtherName,_tmpFreeShippingThreshold,_tmpTableEnabled);
        }
        final OrderSettings _tmpOrderSettings;
        // OrderSettings uses the same all-NULL rule, here over its eight columns.
        if (((((((_cursor.isNull(_cursorIndexOfOrderTimeRequired) && _cursor.isNull(_cursorIndexOfMinimumAmountAllowed)) && _cursor.isNull(_cursorIndexOfCancellationTimeThreshold)) && _cursor.isNull(_cursorIndexOfDefaultDocumentNumberingId)) && _cursor.isNull(_cursorIndexOfDefaultSalesModeId)) && _cursor.isNull(_cursorIndexOfMinimumOrderProcessingTime)) && _cursor.isNull(_cursorIndexOfWorkingTimeSlotSize)) && _cursor.isNull(_cursorIndexOfMaximumBillItemQuantityAllowed)) {
          _tmpOrderSettings = null;
        } else {
          final boolean _tmpOrderTimeRequired;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfOrderTimeRequired);
          _tmpOrderTimeRequired = _tmp_13 != 0;
          final BigDecimal _tmpMinimumAmountAllowed;
          final String _tmp_14;
          if (_cursor.isNull(_cursorIndexOfMinimumAmountAllowed)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getString(_cursorIndexOfMinimumAmountAllowed);
          }
          _tmpMinimumAmountAllowed = __dbConverters.nullableStringToNullableBigDecimal(_tmp_14);
          final Integer _tmpCancellationTimeThreshold;
          if (_cursor.isNull(_cursorIndexOfCancellationTimeThreshold)) {
            _tmpCancellationTimeThreshold = null;
          } else {
            _tmpCancellationTimeThreshold = _cursor.getInt(_cursorIndexOfCancellationTimeThreshold);
          }
          final String _tmpDefaultDocumentNumberingId;
          if (_cursor.isNull(_cursorIndexOfDefaultDocumentNumberingId)) {
            _tmpDefaultDocumentNumberingId = null;
          } else {
            _tmpDefaultDocumentNumberingId = _cursor.getString(_cursorIndexOfDefaultDocumentNumberingId);
          }
          final String _tmpDefaultSalesModeId;
          if (_cursor.isNull(_cursorIndexOfDefaultSalesModeId)) {
            _tmpDefaultSalesModeId = null;
          } else {
            _tmpDefaultSalesModeId = _cursor.getString(_cursorIndexOfDefaultSalesModeId);
          }
          final Integer _tmpMinimumOrderProcessingTime;
          if (_cursor.isNull(_cursorIndexOfMinimumOrderProcessingTime)) {
            _tmpMinimumOrderProcessingTime = null;
          } else {
            _tmpMinimumOrderProcessingTime = _cursor.getInt(_cursorIndexOfMinimumOrderProcessingTime);
          }
          final Integer _tmpWorkingTimeSlotSize;
          if (_cursor.isNull(_cursorIndexOfWorkingTimeSlotSize)) {
            _tmpWorkingTimeSlotSize = null;
          } else {
            _tmpWorkingTimeSlotSize = _cursor.getInt(_cursorIndexOfWorkingTimeSlotSize);
          }
          final Integer _tmpMaximumBillItemQuantityAllowed;
          if (_cursor.isNull(_cursorIndexOfMaximumBillItemQuantityAllowed)) {
            _tmpMaximumBillItemQuantityAllowed = null;
          } else {
            _tmpMaximumBillItemQuantityAllowed = _cursor.getInt(_cursorIndexOfMaximumBillItemQuantityAllowed);
          }
          // The eight values are passed to OrderSettings in its constructor order, which matches
          // the column order 28 to 35.
          _tmpOrderSettings = new OrderSettings(_tmpOrderTimeRequired,_tmpMinimumAmountAllowed,_tmpCancellationTimeThreshold,_tmpDefaultDocumentNumberingId,_tmpDefaultSalesModeId,_tmpMinimumOrderProcessingTime,_tmpWorkingTimeSlotSize,_tmpMaximumBillItemQuantityAllowed);
        }
        // The constructor takes documentsLimitExceeded last, after the two settings objects, even
        // though it is stored in column 15. Argument order here follows the constructor, not the
        // table.
        _result = new SalesPointDb(_tmpSalesPointId,_tmpFidelitySalesPointId,_tmpLicenseType,_tmpName,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpCity,_tmpCountry,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpNotifiedFrom,_tmpBuyFrom,_tmpDeliverySettings,_tmpOrderSettings,_tmpDocumentsLimitExceeded);
      } else {
        // No row with that id gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This method owns its statement for the length of one call, so it releases it together with
      // the cursor.
      _statement.release();
    }
  }

  /**
   * Returns every sales point. The SQL has no ORDER BY, so the list order is whatever order SQLite
   * returns the rows in.
   */
  @Override
  public List<SalesPointDb> getSalesPoints() {
    final String _sql = "SELECT * FROM sales_points";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSalesPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_point_id");
      final int _cursorIndexOfFidelitySalesPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "fidelity_sales_point_id");
      final int _cursorIndexOfLicenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "license_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfNotifiedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "notified_from");
      final int _cursorIndexOfBuyFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "buy_from");
      final int _cursorIndexOfDocumentsLimitExceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "documents_limit_exceeded");
      final int _cursorIndexOfPickUpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_pick_up_enabled");
      final int _cursorIndexOfShippingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_enabled");
      final int _cursorIndexOfShippingMaxDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_max_distance");
      final int _cursorIndexOfShippingAverageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_average_time");
      final int _cursorIndexOfNationalShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_national_shipping_fee");
      final int _cursorIndexOfForeignShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_foreign_shipping_fee");
      final int _cursorIndexOfShippingFeeDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_fee_department_id");
      final int _cursorIndexOfOtherEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_enabled");
      final int _cursorIndexOfOtherInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_info");
      final int _cursorIndexOfOtherName = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_name");
      final int _cursorIndexOfFreeShippingThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_free_shipping_threshold");
      final int _cursorIndexOfTableEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_table_enabled");
      final int _cursorIndexOfOrderTimeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_order_time_required");
      final int _cursorIndexOfMinimumAmountAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_minimum_amount_allowed");
      final int _cursorIndexOfCancellationTimeThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_cancellation_time_threshold");
      final int _cursorIndexOfDefaultDocumentNumberingId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_default_document_numbering_id");
      final int _cursorIndexOfDefaultSalesModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_default_sales_mode_id");
      final int _cursorIndexOfMinimumOrderProcessingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_minimum_order_processing_time");
      final int _cursorIndexOfWorkingTimeSlotSize = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_working_time_slot_size");
      final int _cursorIndexOfMaximumBillItemQuantityAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_maximum_bill_item_quantity_allowed");
      // The list is presized to the row count. An empty table gives an empty list, not null.
      final List<SalesPointDb> _result = new ArrayList<SalesPointDb>(_cursor.getCount());
      // Each row is mapped with the same rules as getSalesPointDetail: the converters, 0/1 flags
      // and all-NULL tests for both embedded objects.
      while(_cursor.moveToNext()) {
        final SalesPointDb _item;
        final long _tmpSalesPointId;
        _tmpSalesPointId = _cursor.getLong(_cursorIndexOfSalesPointId);
        final long _tmpFidelitySalesPointId;
        _tmpFidelitySalesPointId = _cursor.getLong(_cursorIndexOfFidelitySalesPointId);
        final LicenseType _tmpLicenseType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLicenseType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLicenseType);
        }
        _tmpLicenseType = __dbConverters.stringToLicenceType(_tmp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final BigDecimal _tmpLatitude;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLatitude);
        }
        _tmpLatitude = __dbConverters.nullableStringToNullableBigDecimal(_tmp_1);
        final BigDecimal _tmpLongitude;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLongitude);
        }
        _tmpLongitude = __dbConverters.nullableStringToNullableBigDecimal(_tmp_2);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpNotifiedFrom;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNotifiedFrom);
        _tmpNotifiedFrom = _tmp_3 != 0;
        final boolean _tmpBuyFrom;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfBuyFrom);
        _tmpBuyFrom = _tmp_4 != 0;
        final boolean _tmpDocumentsLimitExceeded;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDocumentsLimitExceeded);
        _tmpDocumentsLimitExceeded = _tmp_5 != 0;
        final DeliverySettings _tmpDeliverySettings;
        // A row written by this class's binders with a null DeliverySettings has all twelve
        // columns NULL and maps back to null here.
        if (((((((((((_cursor.isNull(_cursorIndexOfPickUpEnabled) && _cursor.isNull(_cursorIndexOfShippingEnabled)) && _cursor.isNull(_cursorIndexOfShippingMaxDistance)) && _cursor.isNull(_cursorIndexOfShippingAverageTime)) && _cursor.isNull(_cursorIndexOfNationalShippingFee)) && _cursor.isNull(_cursorIndexOfForeignShippingFee)) && _cursor.isNull(_cursorIndexOfShippingFeeDepartmentId)) && _cursor.isNull(_cursorIndexOfOtherEnabled)) && _cursor.isNull(_cursorIndexOfOtherInfo)) && _cursor.isNull(_cursorIndexOfOtherName)) && _cursor.isNull(_cursorIndexOfFreeShippingThreshold)) && _cursor.isNull(_cursorIndexOfTableEnabled)) {
          _tmpDeliverySettings = null;
        } else {
          final boolean _tmpPickUpEnabled;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfPickUpEnabled);
          _tmpPickUpEnabled = _tmp_6 != 0;
          final boolean _tmpShippingEnabled;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfShippingEnabled);
          _tmpShippingEnabled = _tmp_7 != 0;
          final Integer _tmpShippingMaxDistance;
          if (_cursor.isNull(_cursorIndexOfShippingMaxDistance)) {
            _tmpShippingMaxDistance = null;
          } else {
            _tmpShippingMaxDistance = _cursor.getInt(_cursorIndexOfShippingMaxDistance);
          }
          final Integer _tmpShippingAverageTime;
          if (_cursor.isNull(_cursorIndexOfShippingAverageTime)) {
            _tmpShippingAverageTime = null;
          } else {
            _tmpShippingAverageTime = _cursor.getInt(_cursorIndexOfShippingAverageTime);
          }
          final BigDecimal _tmpNationalShippingFee;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfNationalShippingFee)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfNationalShippingFee);
          }
          _tmpNationalShippingFee = __dbConverters.nullableStringToNullableBigDecimal(_tmp_8);
          final BigDecimal _tmpForeignShippingFee;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfForeignShippingFee)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfForeignShippingFee);
          }
          _tmpForeignShippingFee = __dbConverters.nullableStringToNullableBigDecimal(_tmp_9);
          final String _tmpShippingFeeDepartmentId;
          if (_cursor.isNull(_cursorIndexOfShippingFeeDepartmentId)) {
            _tmpShippingFeeDepartmentId = null;
          } else {
            _tmpShippingFeeDepartmentId = _cursor.getString(_cursorIndexOfShippingFeeDepartmentId);
          }
          final boolean _tmpOtherEnabled;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfOtherEnabled);
          _tmpOtherEnabled = _tmp_10 != 0;
          final String _tmpOtherInfo;
          if (_cursor.isNull(_cursorIndexOfOtherInfo)) {
            _tmpOtherInfo = null;
          } else {
            _tmpOtherInfo = _cursor.getString(_cursorIndexOfOtherInfo);
          }
          final String _tmpOtherName;
          if (_cursor.isNull(_cursorIndexOfOtherName)) {
            _tmpOtherName = null;
          } else {
            _tmpOtherName = _cursor.getString(_cursorIndexOfOtherName);
          }
          final BigDecimal _tmpFreeShippingThreshold;
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfFreeShippingThreshold)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfFreeShippingThreshold);
          }
          _tmpFreeShippingThreshold = __dbConverters.nullableStringToNullableBigDecimal(_tmp_11);
          final boolean _tmpTableEnabled;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfTableEnabled);
          _tmpTableEnabled = _tmp_12 != 0;
          _tmpDeliverySettings = new DeliverySettings(_tmpPickUpEnabled,_tmpShippingEnabled,_tmpShippingMaxDistance,_tmpShippingAverageTime,_tmpNationalShippingFee,_tmpForeignShippingFee,_tmpShippingFeeDepartmentId,_tmpOtherEnabled,_tmpOtherInfo,_tmpOtherName,_tmpFreeShippingThreshold,_tmpTableEnabled);
        }
        final OrderSettings _tmpOrderSettings;
        // The eight OrderSettings columns are checked the same way. The orderTimeRequired column
        // is never NULL for a present object.
        if (((((((_cursor.isNull(_cursorIndexOfOrderTimeRequired) && _cursor.isNull(_cursorIndexOfMinimumAmountAllowed)) && _cursor.isNull(_cursorIndexOfCancellationTimeThreshold)) && _cursor.isNull(_cursorIndexOfDefaultDocumentNumberingId)) && _cursor.isNull(_cursorIndexOfDefaultSalesModeId)) && _cursor.isNull(_cursorIndexOfMinimumOrderProcessingTime)) && _cursor.isNull(_cursorIndexOfWorkingTimeSlotSize)) && _cursor.isNull(_cursorIndexOfMaximumBillItemQuantityAllowed)) {
          _tmpOrderSettings = null;
        } else {
          final boolean _tmpOrderTimeRequired;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfOrderTimeRequired);
          _tmpOrderTimeRequired = _tmp_13 != 0;
          final BigDecimal _tmpMinimumAmountAllowed;
          final String _tmp_14;
          if (_cursor.isNull(_cursorIndexOfMinimumAmountAllowed)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getString(_cursorIndexOfMinimumAmountAllowed);
          }
          _tmpMinimumAmountAllowed = __dbConverters.nullableStringToNullableBigDecimal(_tmp_14);
          final Integer _tmpCancellationTimeThreshold;
          if (_cursor.isNull(_cursorIndexOfCancellationTimeThreshold)) {
            _tmpCancellationTimeThreshold = null;
          } else {
            _tmpCancellationTimeThreshold = _cursor.getInt(_cursorIndexOfCancellationTimeThreshold);
          }
          final String _tmpDefaultDocumentNumberingId;
          if (_cursor.isNull(_cursorIndexOfDefaultDocumentNumberingId)) {
            _tmpDefaultDocumentNumberingId = null;
          } else {
            _tmpDefaultDocumentNumberingId = _cursor.getString(_cursorIndexOfDefaultDocumentNumberingId);
          }
          final String _tmpDefaultSalesModeId;
          if (_cursor.isNull(_cursorIndexOfDefaultSalesModeId)) {
            _tmpDefaultSalesModeId = null;
          } else {
            _tmpDefaultSalesModeId = _cursor.getString(_cursorIndexOfDefaultSalesModeId);
          }
          final Integer _tmpMinimumOrderProcessingTime;
          if (_cursor.isNull(_cursorIndexOfMinimumOrderProcessingTime)) {
            _tmpMinimumOrderProcessingTime = null;
          } else {
            _tmpMinimumOrderProcessingTime = _cursor.getInt(_cursorIndexOfMinimumOrderProcessingTime);
          }
          final Integer _tmpWorkingTimeSlotSize;
          if (_cursor.isNull(_cursorIndexOfWorkingTimeSlotSize)) {
            _tmpWorkingTimeSlotSize = null;
          } else {
            _tmpWorkingTimeSlotSize = _cursor.getInt(_cursorIndexOfWorkingTimeSlotSize);
          }
          final Integer _tmpMaximumBillItemQuantityAllowed;
          if (_cursor.isNull(_cursorIndexOfMaximumBillItemQuantityAllowed)) {
            _tmpMaximumBillItemQuantityAllowed = null;
          } else {
            _tmpMaximumBillItemQuantityAllowed = _cursor.getInt(_cursorIndexOfMaximumBillItemQuantityAllowed);
          }
          _tmpOrderSettings = new OrderSettings(_tmpOrderTimeRequired,_tmpMinimumAmountAllowed,_tmpCancellationTimeThreshold,_tmpDefaultDocumentNumberingId,_tmpDefaultSalesModeId,_tmpMinimumOrderProcessingTime,_tmpWorkingTimeSlotSize,_tmpMaximumBillItemQuantityAllowed);
        }
        // Each mapped row is appended in cursor order.
        _item = new SalesPointDb(_tmpSalesPointId,_tmpFidelitySalesPointId,_tmpLicenseType,_tmpName,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpCity,_tmpCountry,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpNotifiedFrom,_tmpBuyFrom,_tmpDeliverySettings,_tmpOrderSettings,_tmpDocumentsLimitExceeded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released whether or not mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An Observable form of getSalesPoints that emits the full list on subscription and again after
   * each write to sales_points.
   */
  @Override
  public Observable<List<SalesPointDb>> getSalesPointsObservable() {
    final String _sql = "SELECT * FROM sales_points";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only sales_points is watched. A write that touches only payment_types does not cause a new
    // emission here.
    return RxRoom.createObservable(__db, false, new String[] {"sales_points"}, new Callable<List<SalesPointDb>>() {
      @Override
      public List<SalesPointDb> call() throws Exception {
        // Every emission re-reads all rows and builds new SalesPointDb objects. Subscribers never
        // receive objects shared with a previous emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSalesPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_point_id");
          final int _cursorIndexOfFidelitySalesPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "fidelity_sales_point_id");
          final int _cursorIndexOfLicenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "license_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfNotifiedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "notified_from");
          final int _cursorIndexOfBuyFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "buy_from");
          final int _cursorIndexOfDocumentsLimitExceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "documents_limit_exceeded");
          final int _cursorIndexOfPickUpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_pick_up_enabled");
          final int _cursorIndexOfShippingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_enabled");
          final int _cursorIndexOfShippingMaxDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_max_distance");
          final int _cursorIndexOfShippingAverageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_average_time");
          final int _cursorIndexOfNationalShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_national_shipping_fee");
          final int _cursorIndexOfForeignShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_foreign_shipping_fee");
          final int _cursorIndexOfShippingFeeDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_fee_department_id");
          final int _cursorIndexOfOtherEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_enabled");
          final int _cursorIndexOfOtherInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_info");
          final int _cursorIndexOfOtherName = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_name");
          final int _cursorIndexOfFreeShippingThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_free_shipping_threshold");
          final int _cursorIndexOfTableEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_table_enabled");
          final int _cursorIndexOfOrderTimeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_order_time_required");
          final int _cursorIndexOfMinimumAmountAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_minimum_amount_allowed");
          final int _cursorIndexOfCancellationTimeThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_cancellation_time_threshold");
          final int _cursorIndexOfDefaultDocumentNumberingId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_default_document_numbering_id");
          final int _cursorIndexOfDefaultSalesModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_default_sales_mode_id");
          final int _cursorIndexOfMinimumOrderProcessingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_minimum_order_processing_time");
          final int _cursorIndexOfWorkingTimeSlotSize = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_working_time_slot_size");
          final int _cursorIndexOfMaximumBillItemQuantityAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_maximum_bill_item_quantity_allowed");
          final List<SalesPointDb> _result = new ArrayList<SalesPointDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SalesPointDb _item;
            final long _tmpSalesPointId;
            _tmpSalesPointId = _cursor.getLong(_cursorIndexOfSalesPointId);
            final long _tmpFidelitySalesPointId;
            _tmpFidelitySalesPointId = _cursor.getLong(_cursorIndexOfFidelitySalesPointId);
            final LicenseType _tmpLicenseType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLicenseType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLicenseType);
            }
            _tmpLicenseType = __dbConverters.stringToLicenceType(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final BigDecimal _tmpLatitude;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLatitude);
            }
            _tmpLatitude = __dbConverters.nullableStringToNullableBigDecimal(_tmp_1);
            final BigDecimal _tmpLongitude;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLongitude);
            }
            _tmpLongitude = __dbConverters.nullableStringToNullableBigDecimal(_tmp_2);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpNotifiedFrom;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNotifiedFrom);
            _tmpNotifiedFrom = _tmp_3 != 0;
            final boolean _tmpBuyFrom;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfBuyFrom);
            _tmpBuyFrom = _tmp_4 != 0;
            final boolean _tmpDocumentsLimitExceeded;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDocumentsLimitExceeded);
            _tmpDocumentsLimitExceeded = _tmp_5 != 0;
            final DeliverySettings _tmpDeliverySettings;
            // The twelve-column all-NULL test decides between a null DeliverySettings and a built
            // one, exactly as in the blocking reader.
            if (((((((((((_cursor.isNull(_cursorIndexOfPickUpEnabled) && _cursor.isNull(_cursorIndexOfShippingEnabled)) && _cursor.isNull(_cursorIndexOfShippingMaxDistance)) && _cursor.isNull(_cursorIndexOfShippingAverageTime)) && _cursor.isNull(_cursorIndexOfNationalShippingFee)) && _cursor.isNull(_cursorIndexOfForeignShippingFee)) && _cursor.isNull(_cursorIndexOfShippingFeeDepartmentId)) && _cursor.isNull(_cursorIndexOfOtherEnabled)) && _cursor.isNull(_cursorIndexOfOtherInfo)) && _cursor.isNull(_cursorIndexOfOtherName)) && _cursor.isNull(_cursorIndexOfFreeShippingThreshold)) && _cursor.isNull(_cursorIndexOfTableEnabled)) {
              _tmpDeliverySettings = null;
            } else {
              final boolean _tmpPickUpEnabled;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfPickUpEnabled);
              _tmpPickUpEnabled = _tmp_6 != 0;
              final boolean _tmpShippingEnabled;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfShippingEnabled);
              _tmpShippingEnabled = _tmp_7 != 0;
              final Integer _tmpShippingMaxDistance;
              if (_cursor.isNull(_cursorIndexOfShippingMaxDistance)) {
                _tmpShippingMaxDistance = null;
              } else {
                _tmpShippingMaxDistance = _cursor.getInt(_cursorIndexOfShippingMaxDistance);
              }
              final Integer _tmpShippingAverageTime;
              if (_cursor.isNull(_cursorIndexOfShippingAverageTime)) {
                _tmpShippingAverageTime = null;
              } else {
                _tmpShippingAverageTime = _cursor.getInt(_cursorIndexOfShippingAverageTime);
              }
              final BigDecimal _tmpNationalShippingFee;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfNationalShippingFee)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfNationalShippingFee);
              }
              _tmpNationalShippingFee = __dbConverters.nullableStringToNullableBigDecimal(_tmp_8);
              final BigDecimal _tmpForeignShippingFee;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfForeignShippingFee)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfForeignShippingFee);
              }
              _tmpForeignShippingFee = __dbConverters.nullableStringToNullableBigDecimal(_tmp_9);
              final String _tmpShippingFeeDepartmentId;
              if (_cursor.isNull(_cursorIndexOfShippingFeeDepartmentId)) {
                _tmpShippingFeeDepartmentId = null;
              } else {
                _tmpShippingFeeDepartmentId = _cursor.getString(_cursorIndexOfShippingFeeDepartmentId);
              }
              final boolean _tmpOtherEnabled;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfOtherEnabled);
              _tmpOtherEnabled = _tmp_10 != 0;
              final String _tmpOtherInfo;
              if (_cursor.isNull(_cursorIndexOfOtherInfo)) {
                _tmpOtherInfo = null;
              } else {
                _tmpOtherInfo = _cursor.getString(_cursorIndexOfOtherInfo);
              }
              final String _tmpOtherName;
              if (_cursor.isNull(_cursorIndexOfOtherName)) {
                _tmpOtherName = null;
              } else {
                _tmpOtherName = _cursor.getString(_cursorIndexOfOtherName);
              }
              final BigDecimal _tmpFreeShippingThreshold;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfFreeShippingThreshold)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfFreeShippingThreshold);
              }
              _tmpFreeShippingThreshold = __dbConverters.nullableStringToNullableBigDecimal(_tmp_11);
              final boolean _tmpTableEnabled;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfTableEnabled);
              _tmpTableEnabled = _tmp_12 != 0;
              _tmpDeliverySettings = new DeliverySettings(_tmpPickUpEnabled,_tmpShippingEnabled,_tmpShippingMaxDistance,_tmpShippingAverageTime,_tmpNationalShippingFee,_tmpForeignShippingFee,_tmpShippingFeeDepartmentId,_tmpOtherEnabled,_tmpOtherInfo,_tmpOtherName,_tmpFreeShippingThreshold,_tmpTableEnabled);
            }
            final OrderSettings _tmpOrderSettings;
            // The eight-column test for OrderSettings, the same as in the blocking reader.
            if (((((((_cursor.isNull(_cursorIndexOfOrderTimeRequired) && _cursor.isNull(_cursorIndexOfMinimumAmountAllowed)) && _cursor.isNull(_cursorIndexOfCancellationTimeThreshold)) && _cursor.isNull(_cursorIndexOfDefaultDocumentNumberingId)) && _cursor.isNull(_cursorIndexOfDefaultSalesModeId)) && _cursor.isNull(_cursorIndexOfMinimumOrderProcessingTime)) && _cursor.isNull(_cursorIndexOfWorkingTimeSlotSize)) && _cursor.isNull(_cursorIndexOfMaximumBillItemQuantityAllowed)) {
              _tmpOrderSettings = null;
            } else {
              final boolean _tmpOrderTimeRequired;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfOrderTimeRequired);
              _tmpOrderTimeRequired = _tmp_13 != 0;
              final BigDecimal _tmpMinimumAmountAllowed;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfMinimumAmountAllowed)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfMinimumAmountAllowed);
              }
              _tmpMinimumAmountAllowed = __dbConverters.nullableStringToNullableBigDecimal(_tmp_14);
              final Integer _tmpCancellationTimeThreshold;
              if (_cursor.isNull(_cursorIndexOfCancellationTimeThreshold)) {
                _tmpCancellationTimeThreshold = null;
              } else {
                _tmpCancellationTimeThreshold = _cursor.getInt(_cursorIndexOfCancellationTimeThreshold);
              }
              final String _tmpDefaultDocumentNumberingId;
              if (_cursor.isNull(_cursorIndexOfDefaultDocumentNumberingId)) {
                _tmpDefaultDocumentNumberingId = null;
              } else {
                _tmpDefaultDocumentNumberingId = _cursor.getString(_cursorIndexOfDefaultDocumentNumberingId);
              }
              final String _tmpDefaultSalesModeId;
              if (_cursor.isNull(_cursorIndexOfDefaultSalesModeId)) {
                _tmpDefaultSalesModeId = null;
              } else {
                _tmpDefaultSalesModeId = _cursor.getString(_cursorIndexOfDefaultSalesModeId);
              }
              final Integer _tmpMinimumOrderProcessingTime;
              if (_cursor.isNull(_cursorIndexOfMinimumOrderProcessingTime)) {
                _tmpMinimumOrderProcessingTime = null;
              } else {
                _tmpMinimumOrderProcessingTime = _cursor.getInt(_cursorIndexOfMinimumOrderProcessingTime);
              }
              final Integer _tmpWorkingTimeSlotSize;
              if (_cursor.isNull(_cursorIndexOfWorkingTimeSlotSize)) {
                _tmpWorkingTimeSlotSize = null;
              } else {
                _tmpWorkingTimeSlotSize = _cursor.getInt(_cursorIndexOfWorkingTimeSlotSize);
              }
              final Integer _tmpMaximumBillItemQuantityAllowed;
              if (_cursor.isNull(_cursorIndexOfMaximumBillItemQuantityAllowed)) {
                _tmpMaximumBillItemQuantityAllowed = null;
              } else {
                _tmpMaximumBillItemQuantityAllowed = _cursor.getInt(_cursorIndexOfMaximumBillItemQuantityAllowed);
              }
              _tmpOrderSettings = new OrderSettings(_tmpOrderTimeRequired,_tmpMinimumAmountAllowed,_tmpCancellationTimeThreshold,_tmpDefaultDocumentNumberingId,_tmpDefaultSalesModeId,_tmpMinimumOrderProcessingTime,_tmpWorkingTimeSlotSize,_tmpMaximumBillItemQuantityAllowed);
            }
            // The argument order matches the other readers, with documentsLimitExceeded last.
            _item = new SalesPointDb(_tmpSalesPointId,_tmpFidelitySalesPointId,_tmpLicenseType,_tmpName,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpCity,_tmpCountry,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpNotifiedFrom,_tmpBuyFrom,_tmpDeliverySettings,_tmpOrderSettings,_tmpDocumentsLimitExceeded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay usable for later emissions.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled statement is returned only when the callable itself is collected, which ties
        // its lifetime to the Observable.
        _statement.release();
      }
    });
  }

  /**
   * Reads only the five columns that SalesPointConfiguration needs. Rows are not filtered, so each
   * sales point yields one entry.
   */
  @Override
  public List<SalesPointConfiguration> getSalesPointConfigurations() {
    final String _sql = "SELECT sales_point_id, fidelity_sales_point_id, license_type, notified_from, buy_from FROM sales_points";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSalesPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_point_id");
      final int _cursorIndexOfFidelitySalesPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "fidelity_sales_point_id");
      final int _cursorIndexOfLicenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "license_type");
      final int _cursorIndexOfNotifiedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "notified_from");
      final int _cursorIndexOfBuyFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "buy_from");
      // An empty table gives an empty list.
      final List<SalesPointConfiguration> _result = new ArrayList<SalesPointConfiguration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesPointConfiguration _item;
        final long _tmpSalesPointId;
        _tmpSalesPointId = _cursor.getLong(_cursorIndexOfSalesPointId);
        final long _tmpFidelitySalesPointId;
        _tmpFidelitySalesPointId = _cursor.getLong(_cursorIndexOfFidelitySalesPointId);
        final LicenseType _tmpLicenseType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLicenseType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLicenseType);
        }
        // The license text is converted the same way as in the full readers.
        _tmpLicenseType = __dbConverters.stringToLicenceType(_tmp);
        final boolean _tmpNotifiedFrom;
        final int _tmp_1;
        // The flags use the nonzero-is-true rule, and a NULL flag reads as false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfNotifiedFrom);
        _tmpNotifiedFrom = _tmp_1 != 0;
        final boolean _tmpBuyFrom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBuyFrom);
        _tmpBuyFrom = _tmp_2 != 0;
        // Each entry carries the ids, license and the two flags in that constructor order.
        _item = new SalesPointConfiguration(_tmpSalesPointId,_tmpFidelitySalesPointId,_tmpLicenseType,_tmpNotifiedFrom,_tmpBuyFrom);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is released together with the cursor, since this call owns it.
      _statement.release();
    }
  }

  /**
   * Lists the fidelity ids of sales points whose notified_from flag holds 1. The binders here
   * write true as exactly 1, so every notifying row they stored matches.
   */
  @Override
  public List<Long> getNotifyingFromSalesPointId() {
    final String _sql = "SELECT fidelity_sales_point_id FROM sales_points WHERE notified_from=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // Only one column is selected, so index 0 is used directly. A NULL id is kept as a null
        // element, not skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released in finally together with the cursor.
      _statement.release();
    }
  }

  /**
   * Returns the sales_point_id of a buy_from row with the given license, or null when there is
   * none.
   */
  @Override
  public Long getBuyingFromSalesPointId(LicenseType licenseType) {
    final String _sql = "SELECT sales_point_id FROM sales_points WHERE buy_from=1 AND license_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __dbConverters.licenseTypeToString(licenseType);
    // If the converter returns null, the parameter becomes NULL. Because license_type = NULL is
    // never true in SQL, the query then finds no row and the method returns null.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Only the first matching row is used. The SQL has no ORDER BY, so if several rows match, it
      // is not defined which id comes back.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every sales point together with its payment types. Rows are read in one pass to collect
   * ids, payment types are fetched for those ids, and a second pass builds the results. All of
   * this runs in one transaction, so both queries see the same data.
   */
  @Override
  public List<SalesPointCompleteDb> getSalesPointsComplete() {
    final String _sql = "SELECT * FROM sales_points";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction spans the sales_points read and the payment_types read in loadPaymentTypes.
    // A write from another connection cannot land between them, and the commit itself contains no
    // changes.
    __db.beginTransaction();
    try {
      // The cursor is walked twice, first for keys and then for objects, before it is closed.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfSalesPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_point_id");
        final int _cursorIndexOfFidelitySalesPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "fidelity_sales_point_id");
        final int _cursorIndexOfLicenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "license_type");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
        final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
        final int _cursorIndexOfNotifiedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "notified_from");
        final int _cursorIndexOfBuyFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "buy_from");
        final int _cursorIndexOfDocumentsLimitExceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "documents_limit_exceeded");
        final int _cursorIndexOfPickUpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_pick_up_enabled");
        final int _cursorIndexOfShippingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_enabled");
        final int _cursorIndexOfShippingMaxDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_max_distance");
        final int _cursorIndexOfShippingAverageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_average_time");
        final int _cursorIndexOfNationalShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_national_shipping_fee");
        final int _cursorIndexOfForeignShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_foreign_shipping_fee");
        final int _cursorIndexOfShippingFeeDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_fee_department_id");
        final int _cursorIndexOfOtherEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_enabled");
        final int _cursorIndexOfOtherInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_info");
        final int _cursorIndexOfOtherName = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_name");
        final int _cursorIndexOfFreeShippingThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_free_shipping_threshold");
        final int _cursorIndexOfTableEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_table_enabled");
        final int _cursorIndexOfOrderTimeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_order_time_required");
        final int _cursorIndexOfMinimumAmountAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_minimum_amount_allowed");
        final int _cursorIndexOfCancellationTimeThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_cancellation_time_threshold");
        final int _cursorIndexOfDefaultDocumentNumberingId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_default_document_numbering_id");
        final int _cursorIndexOfDefaultSalesModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_default_sales_mode_id");
        final int _cursorIndexOfMinimumOrderProcessingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_minimum_order_processing_time");
        final int _cursorIndexOfWorkingTimeSlotSize = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_working_time_slot_size");
        final int _cursorIndexOfMaximumBillItemQuantityAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_maximum_bill_item_quantity_allowed");
        // Maps each sales_point_id to the list that will hold its payment types. The lists are
        // created empty here and filled in place by loadPaymentTypes.
        final LongSparseArray<ArrayList<PaymentTypeDb>> _collectionPaymentTypes = new LongSparseArray<ArrayList<PaymentTypeDb>>();
        while(_cursor.moveToNext()) {
          // A NULL id cannot key a relation, so that row gets no entry and later receives an empty
          // list.
          if (!_cursor.isNull(_cursorIndexOfSalesPointId)) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfSalesPointId);
            ArrayList<PaymentTypeDb> _tmpPaymentTypesCollection = _collectionPaymentTypes.get(_tmpKey);
            // Only one list is made per distinct id. If two rows share an id, they share one list,
            // the same object for both.
            if (_tmpPaymentTypesCollection == null) {
              _tmpPaymentTypesCollection = new ArrayList<PaymentTypeDb>();
              _collectionPaymentTypes.put(_tmpKey, _tmpPaymentTypesCollection);
            }
          }
        }
        // This rewinds to before the first row. Without it, the second while loop would start past
        // the end and return an empty result.
        _cursor.moveToPosition(-1);
        // Runs the payment_types query for all the collected ids and adds each matching row to its
        // list in the map.
        loadPaymentTypes(_collectionPaymentTypes);
        final List<SalesPointCompleteDb> _result = new ArrayList<SalesPointCompleteDb>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final SalesPointDb _tmpSalesPoint;
          // SalesPointDb is set to null only if all 35 columns of the row are NULL. Rows written
          // by this class's binders always have the two ids set, so they always produce an object
          // here.
          if (((((((((((((((((((((((((((((((((((_cursor.isNull(_cursorIndexOfSalesPointId) && _cursor.isNull(_cursorIndexOfFidelitySalesPointId)) && _cursor.isNull(_cursorIndexOfLicenseType)) && _cursor.isNull(_cursorIndexOfName)) && _cursor.isNull(_cursorIndexOfLatitude)) && _cursor.isNull(_cursorIndexOfLongitude)) && _cursor.isNull(_cursorIndexOfAddress)) && _cursor.isNull(_cursorIndexOfCity)) && _cursor.isNull(_cursorIndexOfCountry)) && _cursor.isNull(_cursorIndexOfPhoneNumber)) && _cursor.isNull(_cursorIndexOfEmail)) && _cursor.isNull(_cursorIndexOfImageUrl)) && _cursor.isNull(_cursorIndexOfNotifiedFrom)) && _cursor.isNull(_cursorIndexOfBuyFrom)) && _cursor.isNull(_cursorIndexOfDocumentsLimitExceeded)) && _cursor.isNull(_cursorIndexOfPickUpEnabled)) && _cursor.isNull(_cursorIndexOfShippingEnabled)) && _cursor.isNull(_cursorIndexOfShippingMaxDistance)) && _cursor.isNull(_cursorIndexOfShippingAverageTime)) && _cursor.isNull(_cursorIndexOfNationalShippingFee)) && _cursor.isNull(_cursorIndexOfForeignShippingFee)) && _cursor.isNull(_cursorIndexOfShippingFeeDepartmentId)) && _cursor.isNull(_cursorIndexOfOtherEnabled)) && _cursor.isNull(_cursorIndexOfOtherInfo)) && _cursor.isNull(_cursorIndexOfOtherName)) && _cursor.isNull(_cursorIndexOfFreeShippingThreshold)) && _cursor.isNull(_cursorIndexOfTableEnabled)) && _cursor.isNull(_cursorIndexOfOrderTimeRequired)) && _cursor.isNull(_cursorIndexOfMinimumAmountAllowed)) && _cursor.isNull(_cursorIndexOfCancellationTimeThreshold)) && _cursor.isNull(_cursorIndexOfDefaultDocumentNumberingId)) && _cursor.isNull(_cursorIndexOfDefaultSalesModeId)) && _cursor.isNull(_cursorIndexOfMinimumOrderProcessingTime)) && _cursor.isNull(_cursorIndexOfWorkingTimeSlotSize)) && _cursor.isNull(_cursorIndexOfMaximumBillItemQuantityAllowed))) {
            _tmpSalesPoint = null;
          } else {
            final long _tmpSalesPointId;
            _tmpSalesPointId = _cursor.getLong(_cursorIndexOfSalesPointId);
            final long _tmpFidelitySalesPointId;
            _tmpFidelitySalesPointId = _cursor.getLong(_cursorIndexOfFidelitySalesPointId);
            final LicenseType _tmpLicenseType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLicenseType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLicenseType);
            }
            _tmpLicenseType = __dbConverters.stringToLicenceType(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final BigDecimal _tmpLatitude;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLatitude);
            }
            _tmpLatitude = __dbConverters.nullableStringToNullableBigDecimal(_tmp_1);
            final BigDecimal _tmpLongitude;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLongitude);
            }
            _tmpLongitude = __dbConverters.nullableStringToNullableBigDecimal(_tmp_2);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpNotifiedFrom;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNotifiedFrom);
            _tmpNotifiedFrom = _tmp_3 != 0;
            final boolean _tmpBuyFrom;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfBuyFrom);
            _tmpBuyFrom = _tmp_4 != 0;
            final boolean _tmpDocumentsLimitExceeded;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDocumentsLimitExceeded);
            _tmpDocumentsLimitExceeded = _tmp_5 != 0;
            final DeliverySettings _tmpDeliverySettings;
            if (((((((((((_cursor.isNull(_cursorIndexOfPickUpEnabled) && _cursor.isNull(_cursorIndexOfShippingEnabled)) && _cursor.isNull(_cursorIndexOfShippingMaxDistance)) && _cursor.isNull(_cursorIndexOfShippingAverageTime)) && _cursor.isNull(_cursorIndexOfNationalShippingFee)) && _cursor.isNull(_cursorIndexOfForeignShippingFee)) && _cursor.isNull(_cursorIndexOfShippingFeeDepartmentId)) && _cursor.isNull(_cursorIndexOfOtherEnabled)) && _cursor.isNull(_cursorIndexOfOtherInfo)) && _cursor.isNull(_cursorIndexOfOtherName)) && _cursor.isNull(_cursorIndexOfFreeShippingThreshold)) && _cursor.isNull(_cursorIndexOfTableEnabled)) {
              _tmpDeliverySettings = null;
            } else {
              final boolean _tmpPickUpEnabled;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfPickUpEnabled);
              _tmpPickUpEnabled = _tmp_6 != 0;
              final boolean _tmpShippingEnabled;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfShippingEnabled);
              _tmpShippingEnabled = _tmp_7 != 0;
              final Integer _tmpShippingMaxDistance;
              if (_cursor.isNull(_cursorIndexOfShippingMaxDistance)) {
                _tmpShippingMaxDistance = null;
              } else {
                _tmpShippingMaxDistance = _cursor.getInt(_cursorIndexOfShippingMaxDistance);
              }
              final Integer _tmpShippingAverageTime;
              if (_cursor.isNull(_cursorIndexOfShippingAverageTime)) {
                _tmpShippingAverageTime = null;
              } else {
                _tmpShippingAverageTime = _cursor.getInt(_cursorIndexOfShippingAverageTime);
              }
              final BigDecimal _tmpNationalShippingFee;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfNationalShippingFee)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfNationalShippingFee);
              }
              _tmpNationalShippingFee = __dbConverters.nullableStringToNullableBigDecimal(_tmp_8);
              final BigDecimal _tmpForeignShippingFee;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfForeignShippingFee)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfForeignShippingFee);
              }
              _tmpForeignShippingFee = __dbConverters.nullableStringToNullableBigDecimal(_tmp_9);
              final String _tmpShippingFeeDepartmentId;
              if (_cursor.isNull(_cursorIndexOfShippingFeeDepartmentId)) {
                _tmpShippingFeeDepartmentId = null;
              } else {
                _tmpShippingFeeDepartmentId = _cursor.getString(_cursorIndexOfShippingFeeDepartmentId);
              }
              final boolean _tmpOtherEnabled;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfOtherEnabled);
              _tmpOtherEnabled = _tmp_10 != 0;
              final String _tmpOtherInfo;
              if (_cursor.isNull(_cursorIndexOfOtherInfo)) {
                _tmpOtherInfo = null;
              } else {
                _tmpOtherInfo = _cursor.getString(_cursorIndexOfOtherInfo);
              }
              final String _tmpOtherName;
              if (_cursor.isNull(_cursorIndexOfOtherName)) {
                _tmpOtherName = null;
              } else {
                _tmpOtherName = _cursor.getString(_cursorIndexOfOtherName);
              }
              final BigDecimal _tmpFreeShippingThreshold;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfFreeShippingThreshold)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfFreeShippingThreshold);
              }
              _tmpFreeShippingThreshold = __dbConverters.nullableStringToNullableBigDecimal(_tmp_11);
              final boolean _tmpTableEnabled;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfTableEnabled);
              _tmpTableEnabled = _tmp_12 != 0;
              _tmpDeliverySettings = new DeliverySettings(_tmpPickUpEnabled,_tmpShippingEnabled,_tmpShippingMaxDistance,_tmpShippingAverageTime,_tmpNationalShippingFee,_tmpForeignShippingFee,_tmpShippingFeeDepartmentId,_tmpOtherEnabled,_tmpOtherInfo,_tmpOtherName,_tmpFreeShippingThreshold,_tmpTableEnabled);
            }
            final OrderSettings _tmpOrderSettings;
            if (((((((_cursor.isNull(_cursorIndexOfOrderTimeRequired) && _cursor.isNull(_cursorIndexOfMinimumAmountAllowed)) && _cursor.isNull(_cursorIndexOfCancellationTimeThreshold)) && _cursor.isNull(_cursorIndexOfDefaultDocumentNumberingId)) && _cursor.isNull(_cursorIndexOfDefaultSalesModeId)) && _cursor.isNull(_cursorIndexOfMinimumOrderProcessingTime)) && _cursor.isNull(_cursorIndexOfWorkingTimeSlotSize)) && _cursor.isNull(_cursorIndexOfMaximumBillItemQuantityAllowed)) {
              _tmpOrderSettings = null;
            } else {
              final boolean _tmpOrderTimeRequired;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfOrderTimeRequired);
              _tmpOrderTimeRequired = _tmp_13 != 0;
              final BigDecimal _tmpMinimumAmountAllowed;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfMinimumAmountAllowed)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfMinimumAmountAllowed);
              }
              _tmpMinimumAmountAllowed = __dbConverters.nullableStringToNullableBigDecimal(_tmp_14);
              final Integer _tmpCancellationTimeThreshold;
              if (_cursor.isNull(_cursorIndexOfCancellationTimeThreshold)) {
                _tmpCancellationTimeThreshold = null;
              } else {
                _tmpCancellationTimeThreshold = _cursor.getInt(_cursorIndexOfCancellationTimeThreshold);
              }
              final String _tmpDefaultDocumentNumberingId;
              if (_cursor.isNull(_cursorIndexOfDefaultDocumentNumberingId)) {
                _tmpDefaultDocumentNumberingId = null;
              } else {
                _tmpDefaultDocumentNumberingId = _cursor.getString(_cursorIndexOfDefaultDocumentNumberingId);
              }
              final String _tmpDefaultSalesModeId;
              if (_cursor.isNull(_cursorIndexOfDefaultSalesModeId)) {
                _tmpDefaultSalesModeId = null;
              } else {
                _tmpDefaultSalesModeId = _cursor.getString(_cursorIndexOfDefaultSalesModeId);
              }
              final Integer _tmpMinimumOrderProcessingTime;
              if (_cursor.isNull(_cursorIndexOfMinimumOrderProcessingTime)) {
                _tmpMinimumOrderProcessingTime = null;
              } else {
                _tmpMinimumOrderProcessingTime = _cursor.getInt(_cursorIndexOfMinimumOrderProcessingTime);
              }
              final Integer _tmpWorkingTimeSlotSize;
              if (_cursor.isNull(_cursorIndexOfWorkingTimeSlotSize)) {
                _tmpWorkingTimeSlotSize = null;
              } else {
                _tmpWorkingTimeSlotSize = _cursor.getInt(_cursorIndexOfWorkingTimeSlotSize);
              }
              final Integer _tmpMaximumBillItemQuantityAllowed;
              if (_cursor.isNull(_cursorIndexOfMaximumBillItemQuantityAllowed)) {
                _tmpMaximumBillItemQuantityAllowed = null;
              } else {
                _tmpMaximumBillItemQuantityAllowed = _cursor.getInt(_cursorIndexOfMaximumBillItemQuantityAllowed);
              }
              _tmpOrderSettings = new OrderSettings(_tmpOrderTimeRequired,_tmpMinimumAmountAllowed,_tmpCancellationTimeThreshold,_tmpDefaultDocumentNumberingId,_tmpDefaultSalesModeId,_tmpMinimumOrderProcessingTime,_tmpWorkingTimeSlotSize,_tmpMaximumBillItemQuantityAllowed);
            }
            _tmpSalesPoint = new SalesPointDb(_tmpSalesPointId,_tmpFidelitySalesPointId,_tmpLicenseType,_tmpName,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpCity,_tmpCountry,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpNotifiedFrom,_tmpBuyFrom,_tmpDeliverySettings,_tmpOrderSettings,_tmpDocumentsLimitExceeded);
          }
          // The payment list is found by the row's id. Found lists may be empty when a sales point
          // has no payment types.
          ArrayList<PaymentTypeDb> _tmpPaymentTypesCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfSalesPointId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfSalesPointId);
            _tmpPaymentTypesCollection_1 = _collectionPaymentTypes.get(_tmpKey_1);
          }
          // A NULL id or a missing entry falls back to a new empty list, so setPaymentTypes never
          // receives null.
          if (_tmpPaymentTypesCollection_1 == null) {
            _tmpPaymentTypesCollection_1 = new ArrayList<PaymentTypeDb>();
          }
          final SalesPointCompleteDb _item_1;
          // SalesPointCompleteDb is built with its no-argument constructor and then filled through
          // its two setters.
          _item_1 = new SalesPointCompleteDb();
          _item_1.setSalesPoint(_tmpSalesPoint);
          _item_1.setPaymentTypes(_tmpPaymentTypesCollection_1);
          _result.add(_item_1);
        }
        // The result is already complete when the transaction is marked successful. The finally
        // blocks then close the cursor, release the statement and end the transaction, in that
        // order.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first sales point whose buy_from flag is 1, together with its payment types, or
   * null if there is none.
   */
  @Override
  public SalesPointCompleteDb getBuyFromSalesPoint() {
    // LIMIT 1 means the key map below holds at most one id, so loadPaymentTypes runs one query
    // with a single placeholder.
    final String _sql = "SELECT * FROM sales_points WHERE buy_from = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfSalesPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_point_id");
        final int _cursorIndexOfFidelitySalesPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "fidelity_sales_point_id");
        final int _cursorIndexOfLicenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "license_type");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
        final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
        final int _cursorIndexOfNotifiedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "notified_from");
        final int _cursorIndexOfBuyFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "buy_from");
        final int _cursorIndexOfDocumentsLimitExceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "documents_limit_exceeded");
        final int _cursorIndexOfPickUpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_pick_up_enabled");
        final int _cursorIndexOfShippingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_enabled");
        final int _cursorIndexOfShippingMaxDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_max_distance");
        final int _cursorIndexOfShippingAverageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_average_time");
        final int _cursorIndexOfNationalShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_national_shipping_fee");
        final int _cursorIndexOfForeignShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_foreign_shipping_fee");
        final int _cursorIndexOfShippingFeeDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_fee_department_id");
        final int _cursorIndexOfOtherEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_enabled");
        final int _cursorIndexOfOtherInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_info");
        final int _cursorIndexOfOtherName = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_name");
        final int _cursorIndexOfFreeShippingThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_free_shipping_threshold");
        final int _cursorIndexOfTableEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_table_enabled");
        final int _cursorIndexOfOrderTimeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_order_time_required");
        final int _cursorIndexOfMinimumAmountAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_minimum_amount_allowed");
        final int _cursorIndexOfCancellationTimeThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_cancellation_time_threshold");
        final int _cursorIndexOfDefaultDocumentNumberingId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_default_document_numbering_id");
        final int _cursorIndexOfDefaultSalesModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_default_sales_mode_id");
        final int _cursorIndexOfMinimumOrderProcessingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_minimum_order_processing_time");
        final int _cursorIndexOfWorkingTimeSlotSize = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_working_time_slot_size");
        final int _cursorIndexOfMaximumBillItemQuantityAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_maximum_bill_item_quantity_allowed");
        final LongSparseArray<ArrayList<PaymentTypeDb>> _collectionPaymentTypes = new LongSparseArray<ArrayList<PaymentTypeDb>>();
        // The first pass collects the one possible id, as in getSalesPointsComplete.
        while(_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfSalesPointId)) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfSalesPointId);
            ArrayList<PaymentTypeDb> _tmpPaymentTypesCollection = _collectionPaymentTypes.get(_tmpKey);
            if (_tmpPaymentTypesCollection == null) {
              _tmpPaymentTypesCollection = new ArrayList<PaymentTypeDb>();
              _collectionPaymentTypes.put(_tmpKey, _tmpPaymentTypesCollection);
            }
          }
        }
        // The cursor is rewound after the key pass. The object is then read from the first row.
        _cursor.moveToPosition(-1);
        loadPaymentTypes(_collectionPaymentTypes);
        final SalesPointCompleteDb _result;
        // An empty result, meaning no buy_from row, skips mapping and returns null.
        if(_cursor.moveToFirst()) {
          final SalesPointDb _tmpSalesPoint;
          // The all-NULL test over every column matches the multi-row version. A stored buy_from
          // row always has ids, so it always maps to an object.
          if (((((((((((((((((((((((((((((((((((_cursor.isNull(_cursorIndexOfSalesPointId) && _cursor.isNull(_cursorIndexOfFidelitySalesPointId)) && _cursor.isNull(_cursorIndexOfLicenseType)) && _cursor.isNull(_cursorIndexOfName)) && _cursor.isNull(_cursorIndexOfLatitude)) && _cursor.isNull(_cursorIndexOfLongitude)) && _cursor.isNull(_cursorIndexOfAddress)) && _cursor.isNull(_cursorIndexOfCity)) && _cursor.isNull(_cursorIndexOfCountry)) && _cursor.isNull(_cursorIndexOfPhoneNumber)) && _cursor.isNull(_cursorIndexOfEmail)) && _cursor.isNull(_cursorIndexOfImageUrl)) && _cursor.isNull(_cursorIndexOfNotifiedFrom)) && _cursor.isNull(_cursorIndexOfBuyFrom)) && _cursor.isNull(_cursorIndexOfDocumentsLimitExceeded)) && _cursor.isNull(_cursorIndexOfPickUpEnabled)) && _cursor.isNull(_cursorIndexOfShippingEnabled)) && _cursor.isNull(_cursorIndexOfShippingMaxDistance)) && _cursor.isNull(_cursorIndexOfShippingAverageTime)) && _cursor.isNull(_cursorIndexOfNationalShippingFee)) && _cursor.isNull(_cursorIndexOfForeignShippingFee)) && _cursor.isNull(_cursorIndexOfShippingFeeDepartmentId)) && _cursor.isNull(_cursorIndexOfOtherEnabled)) && _cursor.isNull(_cursorIndexOfOtherInfo)) && _cursor.isNull(_cursorIndexOfOtherName)) && _cursor.isNull(_cursorIndexOfFreeShippingThreshold)) && _cursor.isNull(_cursorIndexOfTableEnabled)) && _cursor.isNull(_cursorIndexOfOrderTimeRequired)) && _cursor.isNull(_cursorIndexOfMinimumAmountAllowed)) && _cursor.isNull(_cursorIndexOfCancellationTimeThreshold)) && _cursor.isNull(_cursorIndexOfDefaultDocumentNumberingId)) && _cursor.isNull(_cursorIndexOfDefaultSalesModeId)) && _cursor.isNull(_cursorIndexOfMinimumOrderProcessingTime)) && _cursor.isNull(_cursorIndexOfWorkingTimeSlotSize)) && _cursor.isNull(_cursorIndexOfMaximumBillItemQuantityAllowed))) {
            _tmpSalesPoint = null;
          } else {
            final long _tmpSalesPointId;
            _tmpSalesPointId = _cursor.getLong(_cursorIndexOfSalesPointId);
            final long _tmpFidelitySalesPointId;
            _tmpFidelitySalesPointId = _cursor.getLong(_cursorIndexOfFidelitySalesPointId);
            final LicenseType _tmpLicenseType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLicenseType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLicenseType);
            }
            _tmpLicenseType = __dbConverters.stringToLicenceType(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final BigDecimal _tmpLatitude;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLatitude);
            }
            _tmpLatitude = __dbConverters.nullableStringToNullableBigDecimal(_tmp_1);
            final BigDecimal _tmpLongitude;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLongitude);
            }
            _tmpLongitude = __dbConverters.nullableStringToNullableBigDecimal(_tmp_2);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpNotifiedFrom;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNotifiedFrom);
            _tmpNotifiedFrom = _tmp_3 != 0;
            final boolean _tmpBuyFrom;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfBuyFrom);
            _tmpBuyFrom = _tmp_4 != 0;
            final boolean _tmpDocumentsLimitExceeded;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDocumentsLimitExceeded);
            _tmpDocumentsLimitExceeded = _tmp_5 != 0;
            final DeliverySettings _tmpDeliverySettings;
            if (((((((((((_cursor.isNull(_cursorIndexOfPickUpEnabled) && _cursor.isNull(_cursorIndexOfShippingEnabled)) && _cursor.isNull(_cursorIndexOfShippingMaxDistance)) && _cursor.isNull(_cursorIndexOfShippingAverageTime)) && _cursor.isNull(_cursorIndexOfNationalShippingFee)) && _cursor.isNull(_cursorIndexOfForeignShippingFee)) && _cursor.isNull(_cursorIndexOfShippingFeeDepartmentId)) && _cursor.isNull(_cursorIndexOfOtherEnabled)) && _cursor.isNull(_cursorIndexOfOtherInfo)) && _cursor.isNull(_cursorIndexOfOtherName)) && _cursor.isNull(_cursorIndexOfFreeShippingThreshold)) && _cursor.isNull(_cursorIndexOfTableEnabled)) {
              _tmpDeliverySettings = null;
            } else {
              final boolean _tmpPickUpEnabled;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfPickUpEnabled);
              _tmpPickUpEnabled = _tmp_6 != 0;
              final boolean _tmpShippingEnabled;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfShippingEnabled);
              _tmpShippingEnabled = _tmp_7 != 0;
              final Integer _tmpShippingMaxDistance;
              if (_cursor.isNull(_cursorIndexOfShippingMaxDistance)) {
                _tmpShippingMaxDistance = null;
              } else {
                _tmpShippingMaxDistance = _cursor.getInt(_cursorIndexOfShippingMaxDistance);
              }
              final Integer _tmpShippingAverageTime;
              if (_cursor.isNull(_cursorIndexOfShippingAverageTime)) {
                _tmpShippingAverageTime = null;
              } else {
                _tmpShippingAverageTime = _cursor.getInt(_cursorIndexOfShippingAverageTime);
              }
              final BigDecimal _tmpNationalShippingFee;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfNationalShippingFee)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfNationalShippingFee);
              }
              _tmpNationalShippingFee = __dbConverters.nullableStringToNullableBigDecimal(_tmp_8);
              final BigDecimal _tmpForeignShippingFee;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfForeignShippingFee)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfForeignShippingFee);
              }
              _tmpForeignShippingFee = __dbConverters.nullableStringToNullableBigDecimal(_tmp_9);
              final String _tmpShippingFeeDepartmentId;
              if (_cursor.isNull(_cursorIndexOfShippingFeeDepartmentId)) {
                _tmpShippingFeeDepartmentId = null;
              } else {
                _tmpShippingFeeDepartmentId = _cursor.getString(_cursorIndexOfShippingFeeDepartmentId);
              }
              final boolean _tmpOtherEnabled;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfOtherEnabled);
              _tmpOtherEnabled = _tmp_10 != 0;
              final String _tmpOtherInfo;
              if (_cursor.isNull(_cursorIndexOfOtherInfo)) {
                _tmpOtherInfo = null;
              } else {
                _tmpOtherInfo = _cursor.getString(_cursorIndexOfOtherInfo);
              }
              final String _tmpOtherName;
              if (_cursor.isNull(_cursorIndexOfOtherName)) {
                _tmpOtherName = null;
              } else {
                _tmpOtherName = _cursor.getString(_cursorIndexOfOtherName);
              }
              final BigDecimal _tmpFreeShippingThreshold;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfFreeShippingThreshold)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfFreeShippingThreshold);
              }
              _tmpFreeShippingThreshold = __dbConverters.nullableStringToNullableBigDecimal(_tmp_11);
              final boolean _tmpTableEnabled;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfTableEnabled);
              _tmpTableEnabled = _tmp_12 != 0;
              _tmpDeliverySettings = new DeliverySettings(_tmpPickUpEnabled,_tmpShippingEnabled,_tmpShippingMaxDistance,_tmpShippingAverageTime,_tmpNationalShippingFee,_tmpForeignShippingFee,_tmpShippingFeeDepartmentId,_tmpOtherEnabled,_tmpOtherInfo,_tmpOtherName,_tmpFreeShippingThreshold,_tmpTableEnabled);
            }
            final OrderSettings _tmpOrderSettings;
            if (((((((_cursor.isNull(_cursorIndexOfOrderTimeRequired) && _cursor.isNull(_cursorIndexOfMinimumAmountAllowed)) && _cursor.isNull(_cursorIndexOfCancellationTimeThreshold)) && _cursor.isNull(_cursorIndexOfDefaultDocumentNumberingId)) && _cursor.isNull(_cursorIndexOfDefaultSalesModeId)) && _cursor.isNull(_cursorIndexOfMinimumOrderProcessingTime)) && _cursor.isNull(_cursorIndexOfWorkingTimeSlotSize)) && _cursor.isNull(_cursorIndexOfMaximumBillItemQuantityAllowed)) {
              _tmpOrderSettings = null;
            } else {
              final boolean _tmpOrderTimeRequired;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfOrderTimeRequired);
              _tmpOrderTimeRequired = _tmp_13 != 0;
              final BigDecimal _tmpMinimumAmountAllowed;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfMinimumAmountAllowed)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfMinimumAmountAllowed);
              }
              _tmpMinimumAmountAllowed = __dbConverters.nullableStringToNullableBigDecimal(_tmp_14);
              final Integer _tmpCancellationTimeThreshold;
              if (_cursor.isNull(_cursorIndexOfCancellationTimeThreshold)) {
                _tmpCancellationTimeThreshold = null;
              } else {
                _tmpCancellationTimeThreshold = _cursor.getInt(_cursorIndexOfCancellationTimeThreshold);
              }
              final String _tmpDefaultDocumentNumberingId;
              if (_cursor.isNull(_cursorIndexOfDefaultDocumentNumberingId)) {
                _tmpDefaultDocumentNumberingId = null;
              } else {
                _tmpDefaultDocumentNumberingId = _cursor.getString(_cursorIndexOfDefaultDocumentNumberingId);
              }
              final String _tmpDefaultSalesModeId;
              if (_cursor.isNull(_cursorIndexOfDefaultSalesModeId)) {
                _tmpDefaultSalesModeId = null;
              } else {
                _tmpDefaultSalesModeId = _cursor.getString(_cursorIndexOfDefaultSalesModeId);
              }
              final Integer _tmpMinimumOrderProcessingTime;
              if (_cursor.isNull(_cursorIndexOfMinimumOrderProcessingTime)) {
                _tmpMinimumOrderProcessingTime = null;
              } else {
                _tmpMinimumOrderProcessingTime = _cursor.getInt(_cursorIndexOfMinimumOrderProcessingTime);
              }
              final Integer _tmpWorkingTimeSlotSize;
              if (_cursor.isNull(_cursorIndexOfWorkingTimeSlotSize)) {
                _tmpWorkingTimeSlotSize = null;
              } else {
                _tmpWorkingTimeSlotSize = _cursor.getInt(_cursorIndexOfWorkingTimeSlotSize);
              }
              final Integer _tmpMaximumBillItemQuantityAllowed;
              if (_cursor.isNull(_cursorIndexOfMaximumBillItemQuantityAllowed)) {
                _tmpMaximumBillItemQuantityAllowed = null;
              } else {
                _tmpMaximumBillItemQuantityAllowed = _cursor.getInt(_cursorIndexOfMaximumBillItemQuantityAllowed);
              }
              _tmpOrderSettings = new OrderSettings(_tmpOrderTimeRequired,_tmpMinimumAmountAllowed,_tmpCancellationTimeThreshold,_tmpDefaultDocumentNumberingId,_tmpDefaultSalesModeId,_tmpMinimumOrderProcessingTime,_tmpWorkingTimeSlotSize,_tmpMaximumBillItemQuantityAllowed);
            }
            _tmpSalesPoint = new SalesPointDb(_tmpSalesPointId,_tmpFidelitySalesPointId,_tmpLicenseType,_tmpName,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpCity,_tmpCountry,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpNotifiedFrom,_tmpBuyFrom,_tmpDeliverySettings,_tmpOrderSettings,_tmpDocumentsLimitExceeded);
          }
          // The payment types are taken from the map filled by loadPaymentTypes, with an empty
          // list if the id is missing.
          ArrayList<PaymentTypeDb> _tmpPaymentTypesCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfSalesPointId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfSalesPointId);
            _tmpPaymentTypesCollection_1 = _collectionPaymentTypes.get(_tmpKey_1);
          }
          if (_tmpPaymentTypesCollection_1 == null) {
            _tmpPaymentTypesCollection_1 = new ArrayList<PaymentTypeDb>();
          }
          _result = new SalesPointCompleteDb();
          _result.setSalesPoint(_tmpSalesPoint);
          _result.setPaymentTypes(_tmpPaymentTypesCollection_1);
        } else {
          // With no row to map, the method returns null. The transaction is still committed below.
          _result = null;
        }
        // The transaction here only reads, so marking it successful commits nothing new.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An Observable form of getBuyFromSalesPoint that re-emits after writes to either payment_types
   * or sales_points. Its SQL has no LIMIT, so payment types are loaded for every buy_from row, but
   * only the first row becomes the result.
   */
  @Override
  public Observable<SalesPointCompleteDb> getBuyFromSalesPointObservable() {
    final String _sql = "SELECT * FROM sales_points WHERE buy_from = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are listed because the result combines them. A change to a payment type alone
    // also triggers a new emission.
    return RxRoom.createObservable(__db, true, new String[] {"payment_types","sales_points"}, new Callable<SalesPointCompleteDb>() {
      @Override
      public SalesPointCompleteDb call() throws Exception {
        // Each run opens its own transaction so that the two queries read the same data.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSalesPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_point_id");
            final int _cursorIndexOfFidelitySalesPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "fidelity_sales_point_id");
            final int _cursorIndexOfLicenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "license_type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfNotifiedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "notified_from");
            final int _cursorIndexOfBuyFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "buy_from");
            final int _cursorIndexOfDocumentsLimitExceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "documents_limit_exceeded");
            final int _cursorIndexOfPickUpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_pick_up_enabled");
            final int _cursorIndexOfShippingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_enabled");
            final int _cursorIndexOfShippingMaxDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_max_distance");
            final int _cursorIndexOfShippingAverageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_average_time");
            final int _cursorIndexOfNationalShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_national_shipping_fee");
            final int _cursorIndexOfForeignShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_foreign_shipping_fee");
            final int _cursorIndexOfShippingFeeDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_shipping_fee_department_id");
            final int _cursorIndexOfOtherEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_enabled");
            final int _cursorIndexOfOtherInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_info");
            final int _cursorIndexOfOtherName = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_other_name");
            final int _cursorIndexOfFreeShippingThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_free_shipping_threshold");
            final int _cursorIndexOfTableEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_settings_table_enabled");
            final int _cursorIndexOfOrderTimeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_order_time_required");
            final int _cursorIndexOfMinimumAmountAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_minimum_amount_allowed");
            final int _cursorIndexOfCancellationTimeThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_cancellation_time_threshold");
            final int _cursorIndexOfDefaultDocumentNumberingId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_default_document_numbering_id");
            final int _cursorIndexOfDefaultSalesModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_default_sales_mode_id");
            final int _cursorIndexOfMinimumOrderProcessingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_minimum_order_processing_time");
            final int _cursorIndexOfWorkingTimeSlotSize = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_working_time_slot_size");
            final int _cursorIndexOfMaximumBillItemQuantityAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "order_settings_maximum_bill_item_quantity_allowed");
            // All buy_from rows contribute keys, so with three such rows the IN list has three
            // placeholders.
            final LongSparseArray<ArrayList<PaymentTypeDb>> _collectionPaymentTypes = new LongSparseArray<ArrayList<PaymentTypeDb>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfSalesPointId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfSalesPointId);
                ArrayList<PaymentTypeDb> _tmpPaymentTypesCollection = _collectionPaymentTypes.get(_tmpKey);
                if (_tmpPaymentTypesCollection == null) {
                  _tmpPaymentTypesCollection = new ArrayList<PaymentTypeDb>();
                  _collectionPaymentTypes.put(_tmpKey, _tmpPaymentTypesCollection);
                }
              }
            }
            // Rewinds before the mapping step, which reads only the first row.
            _cursor.moveToPosition(-1);
            loadPaymentTypes(_collectionPaymentTypes);
            final SalesPointCompleteDb _result;
            // If no row has buy_from = 1, the callable returns null.
            if(_cursor.moveToFirst()) {
              final SalesPointDb _tmpSalesPoint;
              if (((((((((((((((((((((((((((((((((((_cursor.isNull(_cursorIndexOfSalesPointId) && _cursor.isNull(_cursorIndexOfFidelitySalesPointId)) && _cursor.isNull(_cursorIndexOfLicenseType)) && _cursor.isNull(_cursorIndexOfName)) && _cursor.isNull(_cursorIndexOfLatitude)) && _cursor.isNull(_cursorIndexOfLongitude)) && _cursor.isNull(_cursorIndexOfAddress)) && _cursor.isNull(_cursorIndexOfCity)) && _cursor.isNull(_cursorIndexOfCountry)) && _cursor.isNull(_cursorIndexOfPhoneNumber)) && _cursor.isNull(_cursorIndexOfEmail)) && _cursor.isNull(_cursorIndexOfImageUrl)) && _cursor.isNull(_cursorIndexOfNotifiedFrom)) && _cursor.isNull(_cursorIndexOfBuyFrom)) && _cursor.isNull(_cursorIndexOfDocumentsLimitExceeded)) && _cursor.isNull(_cursorIndexOfPickUpEnabled)) && _cursor.isNull(_cursorIndexOfShippingEnabled)) && _cursor.isNull(_cursorIndexOfShippingMaxDistance)) && _cursor.isNull(_cursorIndexOfShippingAverageTime)) && _cursor.isNull(_cursorIndexOfNationalShippingFee)) && _cursor.isNull(_cursorIndexOfForeignShippingFee)) && _cursor.isNull(_cursorIndexOfShippingFeeDepartmentId)) && _cursor.isNull(_cursorIndexOfOtherEnabled)) && _cursor.isNull(_cursorIndexOfOtherInfo)) && _cursor.isNull(_cursorIndexOfOtherName)) && _cursor.isNull(_cursorIndexOfFreeShippingThreshold)) && _cursor.isNull(_cursorIndexOfTableEnabled)) && _cursor.isNull(_cursorIndexOfOrderTimeRequired)) && _cursor.isNull(_cursorIndexOfMinimumAmountAllowed)) && _cursor.isNull(_cursorIndexOfCancellationTimeThreshold)) && _cursor.isNull(_cursorIndexOfDefaultDocumentNumberingId)) && _cursor.isNull(_cursorIndexOfDefaultSalesModeId)) && _cursor.isNull(_cursorIndexOfMinimumOrderProcessingTime)) && _cursor.isNull(_cursorIndexOfWorkingTimeSlotSize)) && _cursor.isNull(_cursorIndexOfMaximumBillItemQuantityAllowed))) {
                _tmpSalesPoint = null;
              } else {
                final long _tmpSalesPointId;
                _tmpSalesPointId = _cursor.getLong(_cursorIndexOfSalesPointId);
                final long _tmpFidelitySalesPointId;
                _tmpFidelitySalesPointId = _cursor.getLong(_cursorIndexOfFidelitySalesPointId);
                final LicenseType _tmpLicenseType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfLicenseType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfLicenseType);
                }
                _tmpLicenseType = __dbConverters.stringToLicenceType(_tmp);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final BigDecimal _tmpLatitude;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfLatitude);
                }
                _tmpLatitude = __dbConverters.nullableStringToNullableBigDecimal(_tmp_1);
                final BigDecimal _tmpLongitude;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfLongitude);
                }
                _tmpLongitude = __dbConverters.nullableStringToNullableBigDecimal(_tmp_2);
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                  _tmpCity = null;
                } else {
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                  _tmpCountry = null;
                } else {
                  _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                final String _tmpPhoneNumber;
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                  _tmpPhoneNumber = null;
                } else {
                  _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImageUrl = null;
                } else {
                  _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final boolean _tmpNotifiedFrom;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfNotifiedFrom);
                _tmpNotifiedFrom = _tmp_3 != 0;
                final boolean _tmpBuyFrom;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfBuyFrom);
                _tmpBuyFrom = _tmp_4 != 0;
                final boolean _tmpDocumentsLimitExceeded;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfDocumentsLimitExceeded);
                _tmpDocumentsLimitExceeded = _tmp_5 != 0;
                final DeliverySettings _tmpDeliverySettings;
                if (((((((((((_cursor.isNull(_cursorIndexOfPickUpEnabled) && _cursor.isNull(_cursorIndexOfShippingEnabled)) && _cursor.isNull(_cursorIndexOfShippingMaxDistance)) && _cursor.isNull(_cursorIndexOfShippingAverageTime)) && _cursor.isNull(_cursorIndexOfNationalShippingFee)) && _cursor.isNull(_cursorIndexOfForeignShippingFee)) && _cursor.isNull(_cursorIndexOfShippingFeeDepartmentId)) && _cursor.isNull(_cursorIndexOfOtherEnabled)) && _cursor.isNull(_cursorIndexOfOtherInfo)) && _cursor.isNull(_cursorIndexOfOtherName)) && _cursor.isNull(_cursorIndexOfFreeShippingThreshold)) && _cursor.isNull(_cursorIndexOfTableEnabled)) {
                  _tmpDeliverySettings = null;
                } else {
                  final boolean _tmpPickUpEnabled;
                  final int _tmp_6;
                  _tmp_6 = _cursor.getInt(_cursorIndexOfPickUpEnabled);
                  _tmpPickUpEnabled = _tmp_6 != 0;
                  final boolean _tmpShippingEnabled;
                  final int _tmp_7;
                  _tmp_7 = _cursor.getInt(_cursorIndexOfShippingEnabled);
                  _tmpShippingEnabled = _tmp_7 != 0;
                  final Integer _tmpShippingMaxDistance;
                  if (_cursor.isNull(_cursorIndexOfShippingMaxDistance)) {
                    _tmpShippingMaxDistance = null;
                  } else {
                    _tmpShippingMaxDistance = _cursor.getInt(_cursorIndexOfShippingMaxDistance);
                  }
                  final Integer _tmpShippingAverageTime;
                  if (_cursor.isNull(_cursorIndexOfShippingAverageTime)) {
                    _tmpShippingAverageTime = null;
                  } else {
                    _tmpShippingAverageTime = _cursor.getInt(_cursorIndexOfShippingAverageTime);
                  }
                  final BigDecimal _tmpNationalShippingFee;
                  final String _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfNationalShippingFee)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfNationalShippingFee);
                  }
                  _tmpNationalShippingFee = __dbConverters.nullableStringToNullableBigDecimal(_tmp_8);
                  final BigDecimal _tmpForeignShippingFee;
                  final String _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfForeignShippingFee)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfForeignShippingFee);
                  }
                  _tmpForeignShippingFee = __dbConverters.nullableStringToNullableBigDecimal(_tmp_9);
                  final String _tmpShippingFeeDepartmentId;
                  if (_cursor.isNull(_cursorIndexOfShippingFeeDepartmentId)) {
                    _tmpShippingFeeDepartmentId = null;
                  } else {
                    _tmpShippingFeeDepartmentId = _cursor.getString(_cursorIndexOfShippingFeeDepartmentId);
                  }
                  final boolean _tmpOtherEnabled;
                  final int _tmp_10;
                  _tmp_10 = _cursor.getInt(_cursorIndexOfOtherEnabled);
                  _tmpOtherEnabled = _tmp_10 != 0;
                  final String _tmpOtherInfo;
                  if (_cursor.isNull(_cursorIndexOfOtherInfo)) {
                    _tmpOtherInfo = null;
                  } else {
                    _tmpOtherInfo = _cursor.getString(_cursorIndexOfOtherInfo);
                  }
                  final String _tmpOtherName;
                  if (_cursor.isNull(_cursorIndexOfOtherName)) {
                    _tmpOtherName = null;
                  } else {
                    _tmpOtherName = _cursor.getString(_cursorIndexOfOtherName);
                  }
                  final BigDecimal _tmpFreeShippingThreshold;
                  final String _tmp_11;
                  if (_cursor.isNull(_cursorIndexOfFreeShippingThreshold)) {
                    _tmp_11 = null;
                  } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfFreeShippingThreshold);
                  }
                  _tmpFreeShippingThreshold = __dbConverters.nullableStringToNullableBigDecimal(_tmp_11);
                  final boolean _tmpTableEnabled;
                  final int _tmp_12;
                  _tmp_12 = _cursor.getInt(_cursorIndexOfTableEnabled);
                  _tmpTableEnabled = _tmp_12 != 0;
                  _tmpDeliverySettings = new DeliverySettings(_tmpPickUpEnabled,_tmpShippingEnabled,_tmpShippingMaxDistance,_tmpShippingAverageTime,_tmpNationalShippingFee,_tmpForeignShippingFee,_tmpShippingFeeDepartmentId,_tmpOtherEnabled,_tmpOtherInfo,_tmpOtherName,_tmpFreeShippingThreshold,_tmpTableEnabled);
                }
                final OrderSettings _tmpOrderSettings;
                if (((((((_cursor.isNull(_cursorIndexOfOrderTimeRequired) && _cursor.isNull(_cursorIndexOfMinimumAmountAllowed)) && _cursor.isNull(_cursorIndexOfCancellationTimeThreshold)) && _cursor.isNull(_cursorIndexOfDefaultDocumentNumberingId)) && _cursor.isNull(_cursorIndexOfDefaultSalesModeId)) && _cursor.isNull(_cursorIndexOfMinimumOrderProcessingTime)) && _cursor.isNull(_cursorIndexOfWorkingTimeSlotSize)) && _cursor.isNull(_cursorIndexOfMaximumBillItemQuantityAllowed)) {
                  _tmpOrderSettings = null;
                } else {
                  final boolean _tmpOrderTimeRequired;
                  final int _tmp_13;
                  _tmp_13 = _cursor.getInt(_cursorIndexOfOrderTimeRequired);
                  _tmpOrderTimeRequired = _tmp_13 != 0;
                  final BigDecimal _tmpMinimumAmountAllowed;
                  final String _tmp_14;
                  if (_cursor.isNull(_cursorIndexOfMinimumAmountAllowed)) {
                    _tmp_14 = null;
                  } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfMinimumAmountAllowed);
                  }
                  _tmpMinimumAmountAllowed = __dbConverters.nullableStringToNullableBigDecimal(_tmp_14);
                  final Integer _tmpCancellationTimeThreshold;
                  if (_cursor.isNull(_cursorIndexOfCancellationTimeThreshold)) {
                    _tmpCancellationTimeThreshold = null;
                  } else {
                    _tmpCancellationTimeThreshold = _cursor.getInt(_cursorIndexOfCancellationTimeThreshold);
                  }
                  final String _tmpDefaultDocumentNumberingId;
                  if (_cursor.isNull(_cursorIndexOfDefaultDocumentNumberingId)) {
                    _tmpDefaultDocumentNumberingId = null;
                  } else {
                    _tmpDefaultDocumentNumberingId = _cursor.getString(_cursorIndexOfDefaultDocumentNumberingId);
                  }
                  final String _tmpDefaultSalesModeId;
                  if (_cursor.isNull(_cursorIndexOfDefaultSalesModeId)) {
                    _tmpDefaultSalesModeId = null;
                  } else {
                    _tmpDefaultSalesModeId = _cursor.getString(_cursorIndexOfDefaultSalesModeId);
                  }
                  final Integer _tmpMinimumOrderProcessingTime;
                  if (_cursor.isNull(_cursorIndexOfMinimumOrderProcessingTime)) {
                    _tmpMinimumOrderProcessingTime = null;
                  } else {
                    _tmpMinimumOrderProcessingTime = _cursor.getInt(_cursorIndexOfMinimumOrderProcessingTime);
                  }
                  final Integer _tmpWorkingTimeSlotSize;
                  if (_cursor.isNull(_cursorIndexOfWorkingTimeSlotSize)) {
                    _tmpWorkingTimeSlotSize = null;
                  } else {
                    _tmpWorkingTimeSlotSize = _cursor.getInt(_cursorIndexOfWorkingTimeSlotSize);
                  }
                  final Integer _tmpMaximumBillItemQuantityAllowed;
                  if (_cursor.isNull(_cursorIndexOfMaximumBillItemQuantityAllowed)) {
                    _tmpMaximumBillItemQuantityAllowed = null;
                  } else {
                    _tmpMaximumBillItemQuantityAllowed = _cursor.getInt(_cursorIndexOfMaximumBillItemQuantityAllowed);
                  }
                  _tmpOrderSettings = new OrderSettings(_tmpOrderTimeRequired,_tmpMinimumAmountAllowed,_tmpCancellationTimeThreshold,_tmpDefaultDocumentNumberingId,_tmpDefaultSalesModeId,_tmpMinimumOrderProcessingTime,_tmpWorkingTimeSlotSize,_tmpMaximumBillItemQuantityAllowed);
                }
                _tmpSalesPoint = new SalesPointDb(_tmpSalesPointId,_tmpFidelitySalesPointId,_tmpLicenseType,_tmpName,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpCity,_tmpCountry,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpNotifiedFrom,_tmpBuyFrom,_tmpDeliverySettings,_tmpOrderSettings,_tmpDocumentsLimitExceeded);
              }
              // The payment types of the first row are taken from the shared map. Lists loaded for
              // any other rows are dropped.
              ArrayList<PaymentTypeDb> _tmpPaymentTypesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfSalesPointId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfSalesPointId);
                _tmpPaymentTypesCollection_1 = _collectionPaymentTypes.get(_tmpKey_1);
              }
              if (_tmpPaymentTypesCollection_1 == null) {
                _tmpPaymentTypesCollection_1 = new ArrayList<PaymentTypeDb>();
              }
              _result = new SalesPointCompleteDb();
              _result.setSalesPoint(_tmpSalesPoint);
              _result.setPaymentTypes(_tmpPaymentTypesCollection_1);
            } else {
              _result = null;
            }
            // Marking success lets endTransaction commit. The run makes no changes.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // The pooled statement lives as long as the callable and goes back to the pool on
        // collection.
        _statement.release();
      }
    });
  }

  /**
   * Emits the id of the first buy_from sales point, and emits again after each write to
   * sales_points.
   */
  @Override
  public Observable<Long> getBuyFromSalesPointIdObservable() {
    final String _sql = "SELECT sales_point_id FROM sales_points WHERE buy_from = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only sales_points is watched, since the id does not depend on payment_types.
    return RxRoom.createObservable(__db, true, new String[] {"sales_points"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Only one column is read, so the cursor is walked once.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Long _result;
            // An empty result or a NULL id both produce null, so the two cases cannot be told
            // apart from the result.
            if(_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getLong(0);
              }
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the payment_types row of type paymentType that belongs to a buy_from sales point, or
   * null. Whatever type is passed is the one matched.
   */
  @Override
  public PaymentTypeDb getBuyFromSalesPointStripePaymentType(PaymentType paymentType) {
    // Only payment_types.* is selected. The sales_point_id column found below therefore comes from
    // payment_types, even though both joined tables have a column with that name.
    final String _sql = "SELECT payment_types.* FROM sales_points INNER JOIN payment_types ON sales_points.sales_point_id = payment_types.sales_point_id WHERE sales_points.buy_from = 1 AND payment_types.payment_type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __dbConverters.paymentTypeToString(paymentType);
    // A null from the converter binds NULL, which never compares equal in SQL, so the query
    // returns no row.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // The single query runs in its own transaction, which is committed even when nothing is found.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfSalesPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_point_id");
        final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
        final int _cursorIndexOfTsPayProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_pay_profile_id");
        final int _cursorIndexOfTsPayProfileEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_pay_profile_email");
        final int _cursorIndexOfTsPayProfileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_pay_profile_description");
        final int _cursorIndexOfTsPayProfileApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_pay_profile_api_key");
        final int _cursorIndexOfTsPayProfileCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_pay_profile_country_code");
        final int _cursorIndexOfTsPayProfileIdAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_pay_profile_id_account");
        final int _cursorIndexOfTsPayProfileIdSalesPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_pay_profile_id_sales_point");
        final int _cursorIndexOfStripeProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_profile_id");
        final int _cursorIndexOfStripeProfileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_profile_description");
        final int _cursorIndexOfStripeProfilePublishableKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_profile_publishable_key");
        final int _cursorIndexOfStripeProfileIdAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_profile_id_account");
        final int _cursorIndexOfStripeProfileIdSalesPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_profile_id_sales_point");
        final PaymentTypeDb _result;
        // With LIMIT 1, at most one row is read. Without an ORDER BY, which match comes back is up
        // to SQLite when several exist.
        if(_cursor.moveToFirst()) {
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpSalesPointId;
          _tmpSalesPointId = _cursor.getLong(_cursorIndexOfSalesPointId);
          final PaymentType _tmpPaymentType;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPaymentType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfPaymentType);
          }
          _tmpPaymentType = __dbConverters.stringToPaymentType(_tmp_1);
          final TSPayProfileDb _tmpTsPayProfile;
          // The TSPayProfileDb object is null only if all seven of its columns are NULL, mirroring
          // what the binder writes for a missing profile.
          if ((((((_cursor.isNull(_cursorIndexOfTsPayProfileId) && _cursor.isNull(_cursorIndexOfTsPayProfileEmail)) && _cursor.isNull(_cursorIndexOfTsPayProfileDescription)) && _cursor.isNull(_cursorIndexOfTsPayProfileApiKey)) && _cursor.isNull(_cursorIndexOfTsPayProfileCountryCode)) && _cursor.isNull(_cursorIndexOfTsPayProfileIdAccount)) && _cursor.isNull(_cursorIndexOfTsPayProfileIdSalesPoint)) {
            _tmpTsPayProfile = null;
          } else {
            final long _tmpId_1;
            // The profile's id and account columns are read without NULL tests, so a partly filled
            // profile gets 0 for any NULL id.
            _tmpId_1 = _cursor.getLong(_cursorIndexOfTsPayProfileId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfTsPayProfileEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfTsPayProfileEmail);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfTsPayProfileDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfTsPayProfileDescription);
            }
            final String _tmpApiKey;
            if (_cursor.isNull(_cursorIndexOfTsPayProfileApiKey)) {
              _tmpApiKey = null;
            } else {
              _tmpApiKey = _cursor.getString(_cursorIndexOfTsPayProfileApiKey);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfTsPayProfileCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfTsPayProfileCountryCode);
            }
            final long _tmpIdAccount;
            _tmpIdAccount = _cursor.getLong(_cursorIndexOfTsPayProfileIdAccount);
            final long _tmpIdSalesPoint;
            _tmpIdSalesPoint = _cursor.getLong(_cursorIndexOfTsPayProfileIdSalesPoint);
            _tmpTsPayProfile = new PaymentTypeDb.TSPayProfileDb(_tmpId_1,_tmpEmail,_tmpDescription,_tmpApiKey,_tmpCountryCode,_tmpIdAccount,_tmpIdSalesPoint);
          }
          final StripeProfileDb _tmpStripeProfile;
          // Five-column all-NULL test for StripeProfileDb, matching the binder's five NULLs.
          if ((((_cursor.isNull(_cursorIndexOfStripeProfileId) && _cursor.isNull(_cursorIndexOfStripeProfileDescription)) && _cursor.isNull(_cursorIndexOfStripeProfilePublishableKey)) && _cursor.isNull(_cursorIndexOfStripeProfileIdAccount)) && _cursor.isNull(_cursorIndexOfStripeProfileIdSalesPoint)) {
            _tmpStripeProfile = null;
          } else {
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfStripeProfileId);
            final String _tmpDescription_1;
            if (_cursor.isNull(_cursorIndexOfStripeProfileDescription)) {
              _tmpDescription_1 = null;
            } else {
              _tmpDescription_1 = _cursor.getString(_cursorIndexOfStripeProfileDescription);
            }
            final String _tmpPublishableKey;
            if (_cursor.isNull(_cursorIndexOfStripeProfilePublishableKey)) {
              _tmpPublishableKey = null;
            } else {
              _tmpPublishableKey = _cursor.getString(_cursorIndexOfStripeProfilePublishableKey);
            }
            final long _tmpIdAccount_1;
            _tmpIdAccount_1 = _cursor.getLong(_cursorIndexOfStripeProfileIdAccount);
            final long _tmpIdSalesPoint_1;
            _tmpIdSalesPoint_1 = _cursor.getLong(_cursorIndexOfStripeProfileIdSalesPoint);
            _tmpStripeProfile = new PaymentTypeDb.StripeProfileDb(_tmpId_2,_tmpDescription_1,_tmpPublishableKey,_tmpIdAccount_1,_tmpIdSalesPoint_1);
          }
          // Builds the row with both profile objects, either of which may be null.
          _result = new PaymentTypeDb(_tmpId,_tmpSalesPointId,_tmpPaymentType,_tmpTsPayProfile,_tmpStripeProfile);
        } else {
          _result = null;
        }
        // Success is marked before returning, so endTransaction commits the read-only work.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns ts_pay_profile_api_key for the given payment type of a buy_from sales point. A NULL
   * key and the absence of any match both return null.
   */
  @Override
  public String getBuyFromSalesPointTsPayApiKey(PaymentType paymentType) {
    final String _sql = "SELECT payment_types.ts_pay_profile_api_key FROM sales_points INNER JOIN payment_types ON sales_points.sales_point_id = payment_types.sales_point_id WHERE sales_points.buy_from = 1 AND payment_types.payment_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __dbConverters.paymentTypeToString(paymentType);
    // A null converted type binds NULL, and the lookup then finds nothing.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // The SQL has no LIMIT, but only the first row is read. The others are ignored.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits name, city, buy_from and license for every sales point, again after each write to
   * sales_points.
   */
  @Override
  public Observable<List<SalesPointInfoForCart>> getSalesPointsNameCityObservable() {
    final String _sql = "SELECT name, city, buy_from, license_type FROM sales_points";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[] {"sales_points"}, new Callable<List<SalesPointInfoForCart>>() {
      @Override
      public List<SalesPointInfoForCart> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfBuyFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "buy_from");
          final int _cursorIndexOfLicenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "license_type");
          final List<SalesPointInfoForCart> _result = new ArrayList<SalesPointInfoForCart>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SalesPointInfoForCart _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final boolean _tmpBuyFrom;
            final int _tmp;
            // The buy_from flag uses the nonzero-is-true rule, so NULL reads as false.
            _tmp = _cursor.getInt(_cursorIndexOfBuyFrom);
            _tmpBuyFrom = _tmp != 0;
            final LicenseType _tmpLicenseType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLicenseType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLicenseType);
            }
            // The license text goes through the shared converter, and a NULL column passes null to
            // it.
            _tmpLicenseType = __dbConverters.stringToLicenceType(_tmp_1);
            // The four values are passed to SalesPointInfoForCart in the order name, city,
            // buyFrom, license.
            _item = new SalesPointInfoForCart(_tmpName,_tmpCity,_tmpBuyFrom,_tmpLicenseType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the minimum order amount of a buy_from sales point, read again after each write to
   * sales_points.
   */
  @Override
  public Observable<BigDecimal> getMinimumAmountObservable() {
    final String _sql = "SELECT order_settings_minimum_amount_allowed FROM sales_points WHERE buy_from = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[] {"sales_points"}, new Callable<BigDecimal>() {
      @Override
      public BigDecimal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final BigDecimal _result;
          // Only the first row is read. The SQL has no LIMIT or ORDER BY, so with several buy_from
          // rows, which amount is used is up to SQLite.
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // A NULL amount reaches the converter as null. The converter's result, whatever it
            // returns, becomes the emitted value.
            _result = __dbConverters.nullableStringToNullableBigDecimal(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills, in place, the lists stored in the map with the payment_types rows whose sales_point_id
   * is one of the map's keys. It returns nothing, so callers must read the results from the same
   * map. It opens no transaction of its own, and the three relation readers call it inside theirs.
   */
  public final void loadPaymentTypes(LongSparseArray<ArrayList<PaymentTypeDb>> _map) {
    // An empty map returns at once, so no query with an empty IN list is ever built.
    if (_map.isEmpty()) {
      return;
    }
    // Keys are bound as query parameters, so large maps are loaded in chunks of 999
    if (_map.size() > 999) {
      // For example, 2500 keys are split into inner maps of 999, 999 and 502 keys, and each is
      // passed back to this method, which then takes the single-query path.
      LongSparseArray<ArrayList<PaymentTypeDb>> _tmpInnerMap = new LongSparseArray<ArrayList<PaymentTypeDb>>(999);
      int __idx = 0;
      int _tmpIndex = 0;
      final int _limit = _map.size();
      while (_tmpIndex < _limit) {
        // Each inner map holds the same ArrayList objects as the outer map. Rows added while a
        // chunk is processed therefore land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        __idx++;
        _tmpIndex++;
        if (__idx == 999) {
          loadPaymentTypes(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PaymentTypeDb>>(999);
          __idx = 0;
        }
      }
      // This sends the last, partly filled chunk. With exactly 1998 keys, __idx is 0 here and no
      // extra query runs.
      if (__idx > 0) {
        loadPaymentTypes(_tmpInnerMap);
      }
      return;
    }
    // Builds the SELECT with one placeholder per key. Three keys, for example, give IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`sales_point_id`,`payment_type`,`ts_pay_profile_id`,`ts_pay_profile_email`,`ts_pay_profile_description`,`ts_pay_profile_api_key`,`ts_pay_profile_country_code`,`ts_pay_profile_id_account`,`ts_pay_profile_id_sales_point`,`stripe_profile_id`,`stripe_profile_description`,`stripe_profile_publishable_key`,`stripe_profile_id_account`,`stripe_profile_id_sales_point` FROM `payment_types` WHERE `sales_point_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, matching the placeholders appended above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in LongSparseArray index order, which is ascending. The order has no effect
    // on which rows match.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no sales_point_id column, the method returns without filling any list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sales_point_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSalesPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_point_id");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfTsPayProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_pay_profile_id");
      final int _cursorIndexOfTsPayProfileEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_pay_profile_email");
      final int _cursorIndexOfTsPayProfileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_pay_profile_description");
      final int _cursorIndexOfTsPayProfileApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_pay_profile_api_key");
      final int _cursorIndexOfTsPayProfileCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_pay_profile_country_code");
      final int _cursorIndexOfTsPayProfileIdAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_pay_profile_id_account");
      final int _cursorIndexOfTsPayProfileIdSalesPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "ts_pay_profile_id_sales_point");
      final int _cursorIndexOfStripeProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_profile_id");
      final int _cursorIndexOfStripeProfileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_profile_description");
      final int _cursorIndexOfStripeProfilePublishableKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_profile_publishable_key");
      final int _cursorIndexOfStripeProfileIdAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_profile_id_account");
      final int _cursorIndexOfStripeProfileIdSalesPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_profile_id_sales_point");
      while (_cursor.moveToNext()) {
        // Rows with a NULL sales_point_id are skipped, because they cannot be assigned to a list.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<PaymentTypeDb> _tmpRelation = _map.get(_tmpKey);
          // A key the map does not hold is skipped. Inside a chunk this cannot happen, since only
          // the chunk's own keys were bound.
          if (_tmpRelation != null) {
            final PaymentTypeDb _item_1;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpSalesPointId;
            _tmpSalesPointId = _cursor.getLong(_cursorIndexOfSalesPointId);
            final PaymentType _tmpPaymentType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPaymentType);
            }
            _tmpPaymentType = __dbConverters.stringToPaymentType(_tmp);
            final TSPayProfileDb _tmpTsPayProfile;
            // TSPayProfileDb becomes null only if all seven of its columns are NULL, the same rule
            // as in getBuyFromSalesPointStripePaymentType.
            if ((((((_cursor.isNull(_cursorIndexOfTsPayProfileId) && _cursor.isNull(_cursorIndexOfTsPayProfileEmail)) && _cursor.isNull(_cursorIndexOfTsPayProfileDescription)) && _cursor.isNull(_cursorIndexOfTsPayProfileApiKey)) && _cursor.isNull(_cursorIndexOfTsPayProfileCountryCode)) && _cursor.isNull(_cursorIndexOfTsPayProfileIdAccount)) && _cursor.isNull(_cursorIndexOfTsPayProfileIdSalesPoint)) {
              _tmpTsPayProfile = null;
            } else {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfTsPayProfileId);
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfTsPayProfileEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfTsPayProfileEmail);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfTsPayProfileDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfTsPayProfileDescription);
              }
              final String _tmpApiKey;
              if (_cursor.isNull(_cursorIndexOfTsPayProfileApiKey)) {
                _tmpApiKey = null;
              } else {
                _tmpApiKey = _cursor.getString(_cursorIndexOfTsPayProfileApiKey);
              }
              final String _tmpCountryCode;
              if (_cursor.isNull(_cursorIndexOfTsPayProfileCountryCode)) {
                _tmpCountryCode = null;
              } else {
                _tmpCountryCode = _cursor.getString(_cursorIndexOfTsPayProfileCountryCode);
              }
              final long _tmpIdAccount;
              _tmpIdAccount = _cursor.getLong(_cursorIndexOfTsPayProfileIdAccount);
              final long _tmpIdSalesPoint;
              _tmpIdSalesPoint = _cursor.getLong(_cursorIndexOfTsPayProfileIdSalesPoint);
              _tmpTsPayProfile = new PaymentTypeDb.TSPayProfileDb(_tmpId_1,_tmpEmail,_tmpDescription,_tmpApiKey,_tmpCountryCode,_tmpIdAccount,_tmpIdSalesPoint);
            }
            final StripeProfileDb _tmpStripeProfile;
            // StripeProfileDb becomes null only if all five of its columns are NULL, and its id
            // and account fields read 0 when NULL.
            if ((((_cursor.isNull(_cursorIndexOfStripeProfileId) && _cursor.isNull(_cursorIndexOfStripeProfileDescription)) && _cursor.isNull(_cursorIndexOfStripeProfilePublishableKey)) && _cursor.isNull(_cursorIndexOfStripeProfileIdAccount)) && _cursor.isNull(_cursorIndexOfStripeProfileIdSalesPoint)) {
              _tmpStripeProfile = null;
            } else {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfStripeProfileId);
              final String _tmpDescription_1;
              if (_cursor.isNull(_cursorIndexOfStripeProfileDescription)) {
                _tmpDescription_1 = null;
              } else {
                _tmpDescription_1 = _cursor.getString(_cursorIndexOfStripeProfileDescription);
              }
              final String _tmpPublishableKey;
              if (_cursor.isNull(_cursorIndexOfStripeProfilePublishableKey)) {
                _tmpPublishableKey = null;
              } else {
                _tmpPublishableKey = _cursor.getString(_cursorIndexOfStripeProfilePublishableKey);
              }
              final long _tmpIdAccount_1;
              _tmpIdAccount_1 = _cursor.getLong(_cursorIndexOfStripeProfileIdAccount);
              final long _tmpIdSalesPoint_1;
              _tmpIdSalesPoint_1 = _cursor.getLong(_cursorIndexOfStripeProfileIdSalesPoint);
              _tmpStripeProfile = new PaymentTypeDb.StripeProfileDb(_tmpId_2,_tmpDescription_1,_tmpPublishableKey,_tmpIdAccount_1,_tmpIdSalesPoint_1);
            }
            _item_1 = new PaymentTypeDb(_tmpId,_tmpSalesPointId,_tmpPaymentType,_tmpTsPayProfile,_tmpStripeProfile);
            // Rows are appended in cursor order, so a sales point's list follows the order in
            // which SQLite returns its payment_types rows.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Only the cursor is closed here. The query object from acquire is not released in this
      // method.
      _cursor.close();
    }
  }

  /**
   * Reports no type converters that must be supplied from outside. All conversions here go through
   * the DbConverters instance this class creates itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
