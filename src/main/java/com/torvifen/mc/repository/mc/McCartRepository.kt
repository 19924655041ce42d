/*
 * Builds the cart view from local storage and forwards edits of cart items to the local cart
 * source. It also exposes the logged-in flag and resets the try-it flag, both from preferences.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.model.mc.Cart
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import dagger.Reusable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

@Reusable
class McCartRepository @Inject constructor(
    private val local: LocalSource,
    private val preferences: PreferencesSource
) {
    /**
     * Builds a Cart from the latest values of four local streams. The minimum amount and variation
     * arrive wrapped and are unwrapped with .value. The variation is passed as null when no
     * variation is stored.
     */
    val cartObservable: Observable<McResult<Cart?>>
        get() = successCombineLatest(
            local
                .cart
                .cartObservable,
            local
                .configuration
                .buyFromSalesPointNameAndCityObservable,
            local
                .configuration
                .getMinimumAmountObservable(),
            local
                .variation
                .variationObservable
        ) { cartItems, salesPointNameAndCity, minimumAmount, variation ->
            Cart(
                cartItems, salesPointNameAndCity, minimumAmount.value, variation.value?.variation
            )
        }

    /**
     * Resets the flag that McAuthRepository.tryIt sets.
     */
    fun clearTryIt(): Observable<McResult<Unit>> {
        return preferences.setIsTryingResult(false)
    }

    fun deleteCartItem(cartItemId: Long): Observable<McResult<Unit>> {
        return local.cart.deleteCartItem(cartItemId)
    }

    val isLogged: Observable<McResult<Boolean>>
        get() = preferences.isLogged

    /**
     * qtDelta is a change to apply, not the new quantity, and it is passed through unchanged.
     */
    fun updateCartItemQuantity(cartItemId: Long, qtDelta: BigDecimal): Observable<McResult<Unit>> {
        return local.cart.updateCartItemQuantity(cartItemId, qtDelta)
    }
}
