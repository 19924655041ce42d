package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.ReplaySubject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds a view state loaded by [producer]: each new value is merged into the current state by [reducer]
 * (new value first, current state second); errors keep the current state beside the error.
 * A load and an update that come on two threads take turns, so that neither is made on a state the other replaces.
 */
class ViewStateSubject<T : Any>(
    private val producer: () -> Observable<McResult<T>>,
    private val reducer: (T, T) -> T
) {
    val stateSubject: BehaviorSubject<McViewStateResult<T>> = BehaviorSubject.create()
    private val source = SerialDisposable()
    private val started = AtomicBoolean(false)

    /** The current state, null until loaded. */
    val viewState: T?
        @JvmName("getViewStateValue") get() = stateSubject.value?.viewState

    /** The state and its errors; the first subscriber starts the load. */
    fun getViewState(): Observable<McViewStateResult<T>> =
        stateSubject.doOnSubscribe { if (!started.get()) refresh().subscribe() }

    /** Loads again; emits the result of the first load and completes. */
    fun refresh(): Observable<McResult<Unit>> = Observable.defer {
        started.set(true)
        val first = ReplaySubject.create<McResult<Unit>>()
        source.set(
            producer().subscribe(
                { result ->
                    onResult(result)
                    first.onNext(result.fold({ McResult.error(it) }, { McResult.success(Unit) }))
                },
                { error ->
                    onResult(McResult.error(error))
                    first.onNext(McResult.error(error))
                }
            )
        )
        first.take(1)
    }

    fun update(block: (T) -> T): Observable<McResult<Unit>> = fromCallableResult {
        synchronized(this@ViewStateSubject) {
            val state = viewState ?: throw McException.NullField("viewState")
            stateSubject.onNext(McViewStateResult(block(state), null))
        }
    }

    fun onCleared() {
        source.dispose()
    }

    private fun onResult(result: McResult<T>) = synchronized(this@ViewStateSubject) {
        val current = viewState
        stateSubject.onNext(
            result.fold(
                { McViewStateResult(current, it) },
                { value -> McViewStateResult(current?.let { reducer(value, it) } ?: value, null) }
            )
        )
    }
}
