/*
 * Adds a subscribe helper that passes each McResult to java.util.function.Consumer callbacks,
 * success values to onNext and error causes to onError.
 */
package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.function.Consumer

fun <T> Observable<McResult<T>>.subscribeResult(onError: Consumer<Throwable>, onNext: Consumer<T>) : Disposable {
    // Only McResult.Error items reach onError, because a terminal stream error is not passed to
    // it.
    return this
        .subscribe { result ->
            when (result) {
                is McResult.Success -> {
                    onNext.accept(result.value)
                }
                is McResult.Error -> {
                    onError.accept(result.cause)
                }
            }
        }
}
