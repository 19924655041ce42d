/*
 * Exposes the local cart size as an observable result, for callers that need nothing else from the
 * cart.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import dagger.Reusable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

@Reusable
class McMainRepository @Inject constructor(
    private val local: LocalSource
) {

    fun getCartSize(): Observable<McResult<BigDecimal>> = local.cart.cartSize

}
