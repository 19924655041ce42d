package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.Item
import com.torvifen.mc.model.mc.Page
import io.reactivex.Observable
import unnamed.FirstRecordCallable

internal object PageObservableMapper : Function1<Page<Item>, Observable<Item?>> {
    override fun invoke(page: Page<Item>): Observable<Item?> =
        Observable.fromCallable(FirstRecordCallable(page))
}
