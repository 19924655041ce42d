/*
 * Records orders that were marked as paid on the device. mergePendingOrders uses these records to
 * set orderPayedPending on orders fetched from elsewhere. A record is removed once its Stripe or
 * TSPAY order no longer has WAITING status.
 */
package com.torvifen.mc.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.torvifen.mc.model.local.PendingOrderPayedDb
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.McOrderDetail
import com.torvifen.mc.model.mc.McPrepaymentStatus
import com.torvifen.mc.model.mc.McPrepaymentType

@Dao
interface PendingOrderPayedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun privateInsertOrReplace(pendingOrderPayedDb: PendingOrderPayedDb)

    @Query("DELETE FROM pending_orders_payed WHERE order_id IN (:orderIds)")
    fun delete(orderIds: List<String>)

    @Query("DELETE FROM pending_orders_payed")
    fun clear()

    @Query("SELECT * FROM pending_orders_payed WHERE order_id IN (:orderIds)")
    fun getPendingOrders(orderIds: List<String>): List<PendingOrderPayedDb>

    @Transaction
    fun insertPendingOrder(salesPointId: Long, orderId: String, type: McPrepaymentType) {
        privateInsertOrReplace(PendingOrderPayedDb(orderId, salesPointId, type))
    }

    /**
     * Wraps the single order in a list. first() cannot fail, because mergePendingOrders returns
     * one order for each input, in the same order.
     */
    fun mergePendingOrder(orderDetail: McOrderDetail): McOrderDetail {
        return orderDetail.copy(order = mergePendingOrders(listOf(orderDetail.order)).first())
    }

    @Transaction
    fun mergePendingOrders(orders: List<McOrder>): List<McOrder> {
        val pendingOrders = getPendingOrders(orders.map { it.id })
        // Selects records whose order is Stripe or TSPAY and is no longer WAITING, because that
        // payment is settled. Records whose order is missing from the list are kept.
        val toDelete = pendingOrders.mapNotNull { pod ->
            val order = orders.firstOrNull { it.id == pod.orderId }
            if ((order != null) && (((order.paymentType == McExternalOrdersPaymentType.STRIPE) || (order.paymentType == McExternalOrdersPaymentType.TSPAY))) && (order.paymentStatus != McPrepaymentStatus.WAITING)) {
                pod
            } else {
                null
            }
        }
        if (toDelete.any()) {
            delete(toDelete.map { it.orderId })
        }
        // Reads the records again after the delete, so only records that are still pending set the
        // flag.
        val updatedPendingOrders = getPendingOrders(orders.map { it.id })
        // A Stripe order that is WAITING and has a record gets true. The same order with any other
        // status gets false, and its record was deleted above. A non-card order always gets false.
        return orders.map {
            if (it.paymentType != McExternalOrdersPaymentType.STRIPE && it.paymentType != McExternalOrdersPaymentType.TSPAY) {
                it.copy(orderPayedPending = false)
            } else {

                if (it.paymentStatus == McPrepaymentStatus.WAITING) {
                    it.copy(orderPayedPending = updatedPendingOrders.any { pp -> pp.orderId == it.id })
                } else {
                    it.copy(orderPayedPending = false)
                }
            }
        }
    }
}
