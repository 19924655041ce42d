// Stand-in for RxBinding 2's support-v7 Kotlin extension Toolbar.navigationClicks() (rxbinding-appcompat-v7-kotlin,
// pre-AndroidX, so it can't take the androidx Toolbar the app uses): emits Unit on each navigation click.
package com.jakewharton.rxbinding2.support.v7.widget

import androidx.appcompat.widget.Toolbar
import io.reactivex.Observable

fun Toolbar.navigationClicks(): Observable<Unit> = Observable.create { emitter ->
    setNavigationOnClickListener { emitter.onNext(Unit) }
    emitter.setCancellable { setNavigationOnClickListener(null) }
}
