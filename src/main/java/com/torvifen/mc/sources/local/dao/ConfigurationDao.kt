/*
 * Keeps the account and the sales-point configuration, with each sales point's payment types, in
 * Room tables. The Observable queries emit the current rows and emit again when their tables
 * change. The sales point with buy_from = 1 is the one to buy from, and most lookups filter on it.
 * The clear-and-insert methods run inside one Room transaction, so a replacement commits fully or
 * rolls back.
 */
package com.torvifen.mc.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.torvifen.mc.model.local.AccountDb
import com.torvifen.mc.model.local.PaymentTypeDb
import com.torvifen.mc.model.local.SalesPointCompleteDb
import com.torvifen.mc.model.local.SalesPointDb
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.PaymentType
import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.model.mc.SalesPointInfoForCart

import io.reactivex.Observable

import java.math.BigDecimal

@Dao
interface ConfigurationDao {

    //region Account
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceAccount(account: AccountDb)

    @Query("DELETE FROM account")
    fun clearAccount()

    /**
     * Emits a list, not a single row, so an empty account table gives an empty list rather than
     * null.
     */
    @Query("SELECT * FROM account")
    fun getAccountObservable(): Observable<List<AccountDb>>

    /**
     * Clearing before inserting leaves the table with only the given account, whatever key the old
     * rows had. The transaction makes the delete and the insert one change for readers.
     */
    @Transaction
    fun clearAndInsertAccountTransaction(account: AccountDb) {
        clearAccount()
        insertOrReplaceAccount(account)
    }
    //endregion

    //region Sales Point
    @Query("SELECT * FROM sales_points WHERE sales_point_id = :salesPointId")
    fun getSalesPointDetail(salesPointId: Long): SalesPointDb?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceSalesPoints(salesPoints: List<SalesPointDb>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplacePaymentTypes(paymentTypes: List<PaymentTypeDb>)

    @Query("DELETE FROM sales_points")
    fun clearSalesPoints()

    @Query("SELECT * FROM sales_points")
    fun getSalesPointsObservable(): Observable<List<SalesPointDb>>

    @Query("SELECT * FROM sales_points")
    fun getSalesPoints(): List<SalesPointDb>

    /**
     * The four selected columns are matched by name to the fields of SalesPointInfoForCart. This
     * gives one entry per sales point.
     */
    @Query("SELECT name, city, buy_from, license_type FROM sales_points")
    fun getSalesPointsNameCityObservable(): Observable<List<SalesPointInfoForCart>>

    @Transaction
    @Query("SELECT * FROM sales_points")
    fun getSalesPointsComplete(): List<SalesPointCompleteDb>

    /**
     * Sales points are cleared and reinserted before the payment types are written. If any step
     * throws, all three are rolled back. Only the sales_points table is cleared here, and payment
     * types are written with REPLACE.
     */
    @Transaction
    fun clearAndInsertSalesPointConfigurationTransaction(
        salesPoints: List<SalesPointDb>,
        paymentTypes: List<PaymentTypeDb>,
    ) {
        clearSalesPoints()
        insertOrReplaceSalesPoints(salesPoints)
        insertOrReplacePaymentTypes(paymentTypes)
    }

    /**
     * Empties the account and sales_points tables together. Other tables, such as contents and
     * variations, are not touched.
     */
    @Transaction
    fun clearConfiguration() {
        clearAccount()
        clearSalesPoints()
    }

    @Update
    fun updateSalesPoints(salesPoints: List<SalesPointDb>)

    /**
     * The single column maps to a nullable Long, which is null when no buy_from sales point has
     * this license type.
     */
    @Query("SELECT sales_point_id FROM sales_points WHERE buy_from=1 AND license_type=:licenseType")
    fun getBuyingFromSalesPointId(licenseType: LicenseType): Long?

    @Query("SELECT fidelity_sales_point_id FROM sales_points WHERE notified_from=1")
    fun getNotifyingFromSalesPointId(): List<Long>

    /**
     * LIMIT 1 returns one row even if several sales points have buy_from = 1. Without an ORDER BY,
     * which one is returned is not fixed. The transaction reads the row and its related data
     * together.
     */
    @Query("SELECT * FROM sales_points WHERE buy_from = 1 LIMIT 1")
    @Transaction
    fun getBuyFromSalesPoint(): SalesPointCompleteDb?

    @Query("SELECT * FROM sales_points WHERE buy_from = 1")
    @Transaction
    fun getBuyFromSalesPointObservable(): Observable<SalesPointCompleteDb?>

    /**
     * The paymentType defaults to STRIPE, so a call without arguments finds the Stripe entry of
     * the buy_from sales point. The result is null when that sales point has no such entry.
     */
    @Query("SELECT payment_types.* FROM sales_points INNER JOIN payment_types ON sales_points.sales_point_id = payment_types.sales_point_id WHERE sales_points.buy_from = 1 AND payment_types.payment_type = :paymentType LIMIT 1")
    @Transaction
    fun getBuyFromSalesPointStripePaymentType(paymentType: PaymentType = PaymentType.STRIPE): PaymentTypeDb?

    @Query("SELECT payment_types.ts_pay_profile_api_key FROM sales_points INNER JOIN payment_types ON sales_points.sales_point_id = payment_types.sales_point_id WHERE sales_points.buy_from = 1 AND payment_types.payment_type = :paymentType")
    fun getBuyFromSalesPointTsPayApiKey(paymentType: PaymentType = PaymentType.TSPAY): String?

    @Query("SELECT sales_point_id FROM sales_points WHERE buy_from = 1 LIMIT 1")
    @Transaction
    fun getBuyFromSalesPointIdObservable(): Observable<Long?>

    @Query("SELECT order_settings_minimum_amount_allowed FROM sales_points WHERE buy_from = 1")
    fun getMinimumAmountObservable(): Observable<BigDecimal>

    /**
     * Reads only the ids, the license type and the two flags, giving one SalesPointConfiguration
     * per row.
     */
    @Query("SELECT sales_point_id, fidelity_sales_point_id, license_type, notified_from, buy_from FROM sales_points")
    fun getSalesPointConfigurations(): List<SalesPointConfiguration>
    //endregion
}
