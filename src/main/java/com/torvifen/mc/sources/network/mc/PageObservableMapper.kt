/*
 * Wraps a page in an Observable that runs FirstRecordCallable on subscription, then casts the
 * stream to typed McResult values.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import unnamed.FirstRecordCallable

internal class PageObservableMapper<T> : Function1<Page<T>, Observable<McResult<T>>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(page: Page<T>): Observable<McResult<T>> =
        Observable.fromCallable(FirstRecordCallable(page)) as Observable<McResult<T>>
}
