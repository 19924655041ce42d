/*
 * Wraps the DAO of pending paid orders, running each DAO call inside fromCallableResult so it
 * comes back as an Observable of McResult. getPendingOrder queries with a one-element id list,
 * keeps the first match and wraps it in Nullable, because RxJava 2 cannot emit null. The merge
 * calls hand app orders to the DAO and emit whatever it returns.
 */
package com.torvifen.mc.sources.local

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.toNullable
import com.torvifen.mc.model.local.PendingOrderPayedDb
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.McOrderDetail
import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.database.AppDatabase
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

@Reusable
class PendingOrderPayedLocalSource @Inject constructor(appDatabase: AppDatabase) {

  /**
   * Fetched once at construction and used by every call.
   */
  private val dao = appDatabase.pendingOrderPayedDao

  /**
   * When no row has this order id, the emitted Nullable holds null.
   */
  fun getPendingOrder(orderId: String): Observable<McResult<Nullable<PendingOrderPayedDb>>> =
    fromCallableResult { dao.getPendingOrders(listOf(orderId)).firstOrNull().toNullable() }

  /**
   * Saves the order id with its sales point and prepayment type.
   */
  fun insertPendingOrderPayed(salesPointId: Long, orderId: String, type: McPrepaymentType): Observable<McResult<Unit>> =
    fromCallableResult { dao.insertPendingOrder(salesPointId, orderId, type) }

  /**
   * Deletes through the DAO's list-based delete, with a one-element list.
   */
  fun deletePendingOrder(orderId: String): Observable<McResult<Unit>> =
    fromCallableResult { dao.delete(listOf(orderId)) }

  fun mergePendingOrders(orders: List<McOrder>): Observable<McResult<List<McOrder>>> =
    fromCallableResult { dao.mergePendingOrders(orders) }

  fun mergePendingOrder(orderDetail: McOrderDetail): Observable<McResult<McOrderDetail>> =
    fromCallableResult { dao.mergePendingOrder(orderDetail) }
}
