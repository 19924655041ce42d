/*
 * Supplies ephemeral keys to the Stripe SDK. It runs a request supplied by the caller for the
 * given API version on the IO scheduler and reports the result on the main thread. The raw text of
 * the response body is passed on as the key. Any error becomes a failure with code 0 and the
 * error's message, or an empty string when there is none.
 */
package com.torvifen.mc.ui.stripe

import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import com.torvifen.mc.common.rxjava2.AppScheduler

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import okhttp3.ResponseBody

class StripeEphemeralKeyProvider(
    private val getKeyObservable: (String) -> Observable<ResponseBody>
) : EphemeralKeyProvider {
    /**
     * Holds the subscription of each key request.
     */
    private val disposables = CompositeDisposable()

    override fun createEphemeralKey(
        apiVersion: String,
        keyUpdateListener: EphemeralKeyUpdateListener
    ) {
        disposables.add(
            getKeyObservable(apiVersion)
                .subscribeOn(AppScheduler.IO)
                .observeOn(AppScheduler.main)
                .subscribe(
                    { responseBody ->
                        val rawKey: String = responseBody.string()
                        keyUpdateListener.onKeyUpdate(rawKey)
                    },
                    { throwable ->
                        keyUpdateListener.onKeyUpdateFailure(0, throwable.message.orEmpty())
                    }
                )
        )
    }
}
