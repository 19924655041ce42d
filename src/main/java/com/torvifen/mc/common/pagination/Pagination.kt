/*
 * Offset-based paging over an Rx fetcher. Filter, refresh and next-page inputs go through
 * inputSubject and are handled one at a time by concatMap. Each input publishes a loading state
 * and then a loaded or failed state on a BehaviorSubject, which records() replays to new
 * subscribers. The state is one PaginationResult holding every page loaded so far.
 */
package com.torvifen.mc.common.pagination

import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Filter carries Any? because Input is not generic; load casts the value back to F.
 */
sealed class Input {
    data class Filter(val value: Any?) : Input()
    object NextPage : Input()
    object Refresh : Input()
}

data class PaginationResult<T, F>(
    val filter: F,
    val pages: List<List<T>> = emptyList(),
    val started: Boolean = false,
    val loadingFirstPage: Boolean = false,
    val loadingNextPage: Boolean = false,
    val completed: Boolean = false,
    val error: Throwable? = null
) {
    /**
     * All loaded pages joined in load order.
     */
    val records: List<T> get() = pages.flatten()
}

fun <T, F> emptyPaginationResult(filter: F): PaginationResult<T, F> = PaginationResult(filter)

/** Pages of [fetcher] (offset, limit, filter), loaded one at a time as [Input]s arrive. */
class Pagination<T, F>(
    first: F,
    val pageSize: Int = 20,
    val fetcher: (offset: Int, limit: Int, filter: F) -> Observable<McResult<Page<T>>>
) {
    val inputSubject: PublishSubject<Input> = PublishSubject.create()
    private val state = BehaviorSubject.createDefault(emptyPaginationResult<T, F>(first))
    // NextPage is dropped while a load is running or once the last page has arrived; Filter and
    // Refresh always pass and queue behind a running load. The check is made when the input
    // arrives, not when it runs.
    private val disposable: Disposable = inputSubject
        .filter { input -> input !is Input.NextPage || (!isLoading() && !currentState().completed) }
        .concatMap { input -> load(input) }
        .subscribe()

    // Never null, because the subject starts with a default state.
    fun currentState(): PaginationResult<T, F> = state.value!!

    fun isLoading(): Boolean = currentState().let { it.loadingFirstPage || it.loadingNextPage }

    fun records(): Observable<PaginationResult<T, F>> = state

    // The input is sent only when the returned Observable is subscribed.
    fun nextPage(): Observable<Unit> = Observable.fromCallable { inputSubject.onNext(Input.NextPage) }

    fun refresh(): Observable<Unit> = Observable.fromCallable { inputSubject.onNext(Input.Refresh) }

    fun filter(filter: F): Observable<Unit> = Observable.fromCallable { inputSubject.onNext(Input.Filter(filter)) }

    fun onCleared() {
        // After this, inputs are still accepted by the subject but nothing handles them.
        disposable.dispose()
    }

    @Suppress("UNCHECKED_CAST")
    private fun load(input: Input): Observable<Unit> {
        val old = currentState()
        // Filter and Refresh start over with no pages; NextPage keeps the loaded pages and clears
        // the error.
        val loading = when (input) {
            is Input.Filter -> PaginationResult(input.value as F, started = true, loadingFirstPage = true)
            Input.Refresh -> PaginationResult(old.filter, started = true, loadingFirstPage = true)
            Input.NextPage -> old.copy(started = true, loadingFirstPage = old.pages.isEmpty(), loadingNextPage = old.pages.isNotEmpty(), error = null)
        }
        state.onNext(loading)
        // The offset is the number of loaded pages times pageSize, so with 2 pages of 20 the
        // request is offset 40, limit 20. Only the first emission is used. A page shorter than
        // pageSize, such as 7 records, marks the list completed.
        return fetcher(loading.pages.size * pageSize, pageSize, loading.filter)
            .take(1)
            .doOnNext { result ->
                state.onNext(
                    result.fold(
                        { loading.copy(loadingFirstPage = false, loadingNextPage = false, error = it) },
                        { page ->
                            loading.copy(
                                pages = loading.pages + listOf(page.records),
                                loadingFirstPage = false,
                                loadingNextPage = false,
                                completed = page.records.size < pageSize
                            )
                        }
                    )
                )
            }
            .map { Unit }
    }
}
