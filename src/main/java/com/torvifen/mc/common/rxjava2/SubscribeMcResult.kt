/*
 * Adds subscribe helpers that split McResult, McQueryResult and McViewStateResult streams into
 * separate error and value callbacks.
 */
package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.result.McError
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

fun <T> Observable<McResult<T>>.subscribeMcResult(onError: (Throwable) -> Unit, onNext: (T) -> Unit = {}) : Disposable {
    return this
        .onErrorReturn { McResult.Error(McError.McUnknownError(it)) }
        .subscribe {
            it.valueOrNull(onError)?.let(onNext)
        }
}

fun <T> Observable<McQueryResult<T>>.subscribeMcQuery(onError: (Throwable) -> Unit, onNext: (List<T>) -> Unit = {}): Disposable {
    return subscribe { result ->
        when (val status = result.status) {
            is McResult.Error -> onError(status.cause)
            else -> {
            }
        }
        // Records are passed on every item, error states included, so the consumer keeps the last
        // known list.
        onNext(result.records)
    }
}

fun <T> Observable<McViewStateResult<T>>.subscribeMcViewState(onError: (Throwable) -> Unit, onNext: (T) -> Unit = {}): Disposable {
    return subscribe { result ->
        when {
            // An exception takes precedence over a view state, and an item with neither calls
            // nothing.
            result.exception != null -> onError(result.exception)
            result.viewState != null -> onNext(result.viewState)
        }
    }
}
