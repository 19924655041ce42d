/*
 * Exposes the cart DAO as RxJava observables of McResult. Live queries stream cart items, a single
 * item and the total quantity, while one-shot writes run through fromCallableResult. The write
 * methods clear the cart, delete items, change quantities and stock levels, mark items after order
 * errors, and upsert items.
 */
package com.torvifen.mc.sources.local

import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.mapToResult
import com.torvifen.mc.model.local.cart.CartStockLevelDb
import com.torvifen.mc.model.mc.cart.CartItem
import com.torvifen.mc.model.mc.cart.CartItemQuantityCheck
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.sources.local.database.AppDatabase
import dagger.Reusable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

@Reusable
class CartLocalSource @Inject constructor(appDatabase: AppDatabase) {

  /**
   * The DAO is read once, when the source is constructed, and reused by every method.
   */
  private val cartDao = appDatabase.cartDao

  /**
   * distinctUntilChanged drops consecutive equal emissions, so an unchanged item is not emitted
   * again.
   */
  fun getCartItemObservable(cartItemId: Long): Observable<McResult<CartItem>> =
    cartDao.getCartItemObservable(cartItemId).distinctUntilChanged().map {
      it.toMcSuccess()
    }

  fun clearCart(): Observable<McResult<Unit>> =
    fromCallableResult { cartDao.clearCart() }

  fun deleteCartItem(cartItemId: Long): Observable<McResult<Unit>> =
    fromCallableResult { cartDao.deleteCartItem(cartItemId) }

  val cartObservable: Observable<McResult<List<CartItem>>>
    get() = cartDao.getCartItemsObservable().map { cartItems -> cartItems.toMcSuccess() }

  /**
   * QuantitySumFunction folds the quantities starting from zero, so [1, 2.5] gives 3.5 and an
   * empty cart gives 0.
   */
  val cartSize: Observable<McResult<BigDecimal>>
    get() = mapToResult(cartDao.getCartSizeObservable(), QuantitySumFunction)

  /**
   * Each access to this getter builds a new one-shot observable.
   */
  val cartSkuIds: Observable<McResult<List<String>>>
    get() = fromCallableResult { cartDao.getCartSkusIds() }

  /**
   * The empty let discards the DAO's return value, so the block yields Unit.
   */
  fun updateCartItemQuantity(cartItemId: Long, qtDelta: BigDecimal): Observable<McResult<Unit>> =
    fromCallableResult { cartDao.updateCartItemQuantity(cartItemId, qtDelta).let { } }

  fun updateCartItemsWithCreateOrderErrors(
    skusToEdit: List<String>,
    idsToEdit: List<Long>,
    skusToDelete: List<String>,
    idsToDelete: List<Long>
  ): Observable<McResult<Unit>> =
    fromCallableResult {
      // Each DAO call runs only when its list is non-empty. The calls run in the order shown:
      // edits by sku, edits by id, deletes by sku, then deletes by id.
      if (skusToEdit.any()) cartDao.updateCartItemsToEditBySku(skusToEdit)
      if (idsToEdit.any()) cartDao.updateCartItemsToEditById(idsToEdit)
      if (skusToDelete.any()) cartDao.updateCartItemsToDeleteBySku(skusToDelete)
      if (idsToDelete.any()) cartDao.updateCartItemsToDeleteById(idsToDelete)
    }

  /**
   * Each (skuId, quantity) pair becomes a CartStockLevelDb, and the quantity may be null.
   */
  fun updateStocks(stocks: List<Pair<String, BigDecimal?>>): Observable<McResult<Unit>> =
    fromCallableResult { cartDao.updateStocks(stocks.map { (skuId, quantity) -> CartStockLevelDb(skuId, quantity) }).let { } }

  fun upsertCartItem(cartItem: CartItem): Observable<McResult<CartItemQuantityCheck>> =
    fromCallableResult { cartDao.checkUpsertCartItem(cartItem) }

  /**
   * Items are upserted one at a time in list order, and each CartItemQuantityCheck is discarded.
   */
  fun upsertCartItems(cartItems: List<CartItem>): Observable<McResult<Unit>> =
    fromCallableResult { cartItems.forEach { cartDao.checkUpsertCartItem(it) } }
}
