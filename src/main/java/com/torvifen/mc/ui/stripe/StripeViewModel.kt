/*
 * Thin view model that forwards both Stripe calls to McOrderPayedRepository, passing arguments
 * unchanged and returning its Observables as they are.
 */
package com.torvifen.mc.ui.stripe

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McOrderPayedRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody

class StripeViewModel
    @Inject
    internal constructor(
        private val repo: McOrderPayedRepository,
    ) : BaseViewModel() {
        fun getStripeEphemeralKey(
            salesPointId: Long,
            apiVersion: String,
        ): Observable<ResponseBody> = repo.getStripeEphemeralKey(salesPointId, apiVersion)

        // Emits an McResult, which the fragment's result chain splits into its success and failure
        // branches.
        fun orderPayedStripe(
            salesPointId: Long,
            orderId: String,
        ): Observable<McResult<Unit>> = repo.putOrderPayedStripe(salesPointId, orderId)
    }
