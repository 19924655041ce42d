/*
 * ViewModel base whose thenDispose collects subscriptions that stay alive until onCleared, so
 * unlike a fragment's subscriptions they survive pauses and configuration changes.
 */
package com.torvifen.mc.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    //Disposables

    private val disposables: CompositeDisposable = CompositeDisposable()

    fun Disposable.thenDispose() {
        disposables.add(this)
    }

    //Lifecycle

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
