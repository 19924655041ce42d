/*
 * Keeps a paged, filterable list loaded from a source function and publishes it as McQueryResult
 * states. A filter change resets the page to 1. Each page number pushed on pageSubject is loaded
 * in turn, first as a loading state and then as a result state, and both are stored in
 * querySubject. filter, refresh and nextPage only push onto these subjects, while records exposes
 * the latest state.
 */
package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class QuerySubject<T : Any, F : Any>(val pageSize: Int = 10, private val filter: F? = null, val source: (page: Int, pageSize: Int, F?) -> Observable<McResult<Page<T>>>) {
    private val disposables = CompositeDisposable()
    private val querySubject = BehaviorSubject.create<McQueryResult<T>>()
    /**
     * Wrapped in Nullable because RxJava 2 subjects reject null values, while the filter may be
     * null.
     */
    internal val filterSubject = BehaviorSubject.create<Nullable<F>>()
    private val pageSubject = BehaviorSubject.create<Int>()

    init {
        filterSubject.onNext(Nullable(filter))

        disposables.add(
            filterSubject
                .subscribeOn(AppScheduler.IO)
                .observeOn(AppScheduler.IO)
                .subscribe { pageSubject.onNext(1) }
        )

        // concatMap waits for each source call to complete before it starts the next page, so
        // pages are appended in order.
        disposables.add(
            pageSubject
                .concatMap { page ->
                    source(pageSize * (page - 1), pageSize, filterSubject.value?.value)
                        .map {
                            when (it) {
                                is McResult.Success -> {
                                    val records = it.value.records
                                    // A full page means more may follow: 10 of 10 sets hasMore,
                                    // while 7 of 10 clears it.
                                    val hasMore = records.count() == pageSize
                                    val data = when (page) {
                                        1 -> records
                                        else -> records.toMutableList().apply {
                                            addAll(0, querySubject.value?.records ?: listOf())
                                        }
                                    }
                                    McQueryResult<T>(data, McResult.success(Unit), isLoading = false, hasMore = hasMore)
                                }
                                is McResult.Error -> McQueryResult<T>(querySubject.value?.records ?: listOf(), McResult.error(it.cause), isLoading = false, hasMore = true)
                            }
                        }
                        .startWith(McQueryResult<T>(querySubject.value?.records ?: listOf(), querySubject.value?.status ?: McResult.success(Unit), isLoading = true))
                        .doOnNext { querySubject.onNext(it) }
                }
                .subscribeOn(AppScheduler.IO)
                .subscribe()
        )
    }

    fun filter(filter: F?) : Observable<Unit> =
        Observable.fromCallable {
            // Clearing the records first means the page-1 loading state that follows starts from
            // an empty list.
            querySubject.onNext(McQueryResult(listOf(), McResult.success(Unit), isLoading = true))
            filterSubject.onNext(Nullable(filter))
        }.subscribeOn(AppScheduler.IO)

    fun nextPage() : Observable<Unit> =
        Observable.fromCallable {
            querySubject.value?.let { oldValue ->
                if (!oldValue.isLoading && oldValue.hasMore) {
                    querySubject.onNext(
                        McQueryResult(oldValue.records, McResult.success(Unit), isLoading = true)
                    )
                    pageSubject.onNext(pageSubject.value!! + 1)
                }
            }
        }.subscribeOn(AppScheduler.IO)

    fun records() : Observable<McQueryResult<T>> {
        return querySubject.toSerialized().subscribeOn(AppScheduler.IO)
    }

    fun refresh() : Observable<Unit> =
        Observable.fromCallable {
            querySubject.onNext(McQueryResult(listOf(), McResult.success(Unit), isLoading = true))
            pageSubject.onNext(1)
        }.subscribeOn(AppScheduler.IO)

    fun onCleared() {
        disposables.dispose()
    }
}
