/*
 * Rx operators for streams of McResult. They map, chain and combine only success values, pass
 * errors on as values, and turn exceptions thrown by mappers or callables into error results
 * rather than Rx errors. Builders wrap plain values, throwables, callables, Observables and Play
 * services Tasks. The click helpers throttle view clicks and run one action per click.
 */
package com.torvifen.mc.common.rxjava2

import android.view.View
import com.google.android.gms.tasks.Task
import com.jakewharton.rxbinding2.view.RxView
import com.torvifen.mc.common.mapPage
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * A mapper that throws yields an error result and the stream carries on.
 */
fun <T, R> Observable<McResult<T>>.successMap(mapper: (T) -> R): Observable<McResult<R>> =
    map { result -> result.fold({ McResult.error(it) }, { value -> resultOf { mapper(value) } }) }

@JvmName("successMapOf")
fun <T, R> successMap(source: Observable<McResult<T>>, mapper: (T) -> R): Observable<McResult<R>> = source.successMap(mapper)

/**
 * Inner Observables run one after another in order, and an error result becomes one error
 * emission. A mapper that throws while building the inner Observable also gives a single error
 * value.
 */
fun <T, R> Observable<McResult<T>>.successConcatMap(mapper: (T) -> Observable<McResult<R>>): Observable<McResult<R>> =
    concatMap { result -> result.fold({ Observable.just(McResult.error(it)) }, { value -> observableOf { mapper(value) } }) }

@JvmName("successConcatMapOf")
fun <T, R> successConcatMap(source: Observable<McResult<T>>, mapper: (T) -> Observable<McResult<R>>): Observable<McResult<R>> =
    source.successConcatMap(mapper)

/**
 * Like successConcatMap, but inner Observables run at the same time, so their values may
 * interleave.
 */
fun <T, R> Observable<McResult<T>>.successFlatMap(mapper: (T) -> Observable<McResult<R>>): Observable<McResult<R>> =
    flatMap { result -> result.fold({ Observable.just(McResult.error(it)) }, { value -> observableOf { mapper(value) } }) }

/**
 * Maps each record of each page through mapPage; the mapper may return null.
 */
fun <T, R> Observable<McResult<Page<T>>>.successPageMap(mapper: (T) -> R?): Observable<McResult<Page<R>>> =
    successMap { mapPage(it, mapper) }

/**
 * Emits when any source emits, once every source has emitted at least once. The first error among
 * the latest results, in source order, wins; otherwise the combiner gets the success values. For
 * example, latest results (Success 1, Error e) give Error e without calling the combiner.
 */
@Suppress("UNCHECKED_CAST")
private fun <R> combineResults(sources: List<Observable<out McResult<Any?>>>, combiner: (Array<Any?>) -> R): Observable<McResult<R>> =
    Observable.combineLatest(sources) { results ->
        results.map { it as McResult<Any?> }
            .firstOrNull { it is McResult.Error }
            ?.let { it as McResult<R> }
            ?: resultOf { combiner(results.map { (it as McResult.Success<Any?>).value }.toTypedArray()) }
    }

@Suppress("UNCHECKED_CAST")
fun <T1, T2, R> successCombineLatest(
    source1: Observable<McResult<T1>>,
    source2: Observable<McResult<T2>>,
    combiner: (T1, T2) -> R
): Observable<McResult<R>> = combineResults(listOf(source1, source2)) { combiner(it[0] as T1, it[1] as T2) }

@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, R> successCombineLatest(
    source1: Observable<McResult<T1>>,
    source2: Observable<McResult<T2>>,
    source3: Observable<McResult<T3>>,
    combiner: (T1, T2, T3) -> R
): Observable<McResult<R>> = combineResults(listOf(source1, source2, source3)) { combiner(it[0] as T1, it[1] as T2, it[2] as T3) }

@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, R> successCombineLatest(
    source1: Observable<McResult<T1>>,
    source2: Observable<McResult<T2>>,
    source3: Observable<McResult<T3>>,
    source4: Observable<McResult<T4>>,
    combiner: (T1, T2, T3, T4) -> R
): Observable<McResult<R>> = combineResults(listOf(source1, source2, source3, source4)) {
    combiner(it[0] as T1, it[1] as T2, it[2] as T3, it[3] as T4)
}

@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, R> successCombineLatest(
    source1: Observable<McResult<T1>>,
    source2: Observable<McResult<T2>>,
    source3: Observable<McResult<T3>>,
    source4: Observable<McResult<T4>>,
    source5: Observable<McResult<T5>>,
    source6: Observable<McResult<T6>>,
    combiner: (T1, T2, T3, T4, T5, T6) -> R
): Observable<McResult<R>> = combineResults(listOf(source1, source2, source3, source4, source5, source6)) {
    combiner(it[0] as T1, it[1] as T2, it[2] as T3, it[3] as T4, it[4] as T5, it[5] as T6)
}

@JvmName("successCombineLatestWith")
fun <T1, T2, R> Observable<McResult<T1>>.successCombineLatest(
    source2: Observable<McResult<T2>>,
    combiner: (T1, T2) -> R
): Observable<McResult<R>> = successCombineLatest(this, source2, combiner)

@JvmName("successCombineLatestWith")
fun <T1, T2, T3, R> Observable<McResult<T1>>.successCombineLatest(
    source2: Observable<McResult<T2>>,
    source3: Observable<McResult<T3>>,
    combiner: (T1, T2, T3) -> R
): Observable<McResult<R>> = successCombineLatest(this, source2, source3, combiner)

fun <T> justResult(value: T): Observable<McResult<T>> = Observable.just(McResult.success(value))

@JvmName("justResultOf")
fun <T> T.justResult(): Observable<McResult<T>> = justResult(this)

fun <T> justExceptionResult(error: Throwable): Observable<McResult<T>> = Observable.just(McResult.error(error))

@JvmName("justExceptionResultOf")
fun <T> Throwable.justExceptionResult(): Observable<McResult<T>> = justExceptionResult(this)

/**
 * The callable runs again on each subscription, and a throw becomes an error result. With no
 * scheduler it runs on the subscribing thread.
 */
fun <T> fromCallableResult(scheduler: Scheduler? = null, callable: () -> T): Observable<McResult<T>> =
    Observable.fromCallable { resultOf(callable) }.let { if (scheduler != null) it.subscribeOn(scheduler) else it }

@JvmName("fromCallableResultOn")
fun <T> Scheduler.fromCallableResult(callable: () -> T): Observable<McResult<T>> = fromCallableResult(this, callable)

/**
 * An upstream Rx error becomes one final error value, after which the stream completes.
 */
fun <T> Observable<T>.mapToResult(): Observable<McResult<T>> =
    map { McResult.success(it) }.onErrorReturn { McResult.error(it) }

/**
 * A mapper throw is caught too, because onErrorReturn comes after map.
 */
@JvmName("mapToResultOf")
fun <T, R> mapToResult(source: Observable<T>, mapper: (T) -> R): Observable<McResult<R>> = source.map(mapper).mapToResult()

/** The task's result, on the thread that completes it (not moved to the main thread, as the task's default listeners are). */
fun <T> Task<T>.toResultObservable(): Observable<McResult<T>> = Observable.create { emitter ->
    val sameThread = Executor { it.run() }
    // The same-thread executor runs each listener where the task completes; each path emits one
    // value and completes.
    addOnSuccessListener(sameThread) { emitter.onNext(McResult.success(it)); emitter.onComplete() }
    addOnFailureListener(sameThread) { emitter.onNext(McResult.error(it)); emitter.onComplete() }
    // A cancelled task is reported as an error whose message is "Task canceled".
    addOnCanceledListener(sameThread) { emitter.onNext(McResult.error(Throwable("Task canceled"))); emitter.onComplete() }
}

/**
 * Only the first click in each 500 ms window passes, so a double tap starts one action.
 */
fun View.throttleClicks(): Observable<Unit> =
    RxView.clicks(this).throttleFirst(500, TimeUnit.MILLISECONDS).map { Unit }

/** On each click runs [action] once at a time, with [onStart] before it and [onEnd] after its first result. */
fun <R> View.onClickResult(
    action: () -> Observable<McResult<R>>,
    onStart: () -> Unit,
    onEnd: () -> Unit
): Observable<McResult<R>> =
    throttleClicks()
        .doOnNext { onStart() }
        .switchMap { action().take(1).observeOn(AppScheduler.main).doOnNext { onEnd() } }

/**
 * Inline so the block can return from the caller; it catches every Throwable, including Errors.
 */
private inline fun <R> resultOf(block: () -> R): McResult<R> =
    try {
        McResult.success(block())
    } catch (e: Throwable) {
        McResult.error(e)
    }

/**
 * Catches only throws while building the Observable; errors the Observable emits later stay Rx
 * errors.
 */
private inline fun <R> observableOf(block: () -> Observable<McResult<R>>): Observable<McResult<R>> =
    try {
        block()
    } catch (e: Throwable) {
        Observable.just(McResult.error(e))
    }
