/*
 * Passes search history reads, saves and deletes through to the products repository. It also holds
 * the current filter text that the history query observes.
 */
package com.torvifen.mc.ui.products.search

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class SearchProductsViewModel @Inject constructor(
    private val repo: McProductsRepository
) : BaseViewModel() {

    /**
     * Seeded with a null filter so the history query has a value from the start. As a
     * BehaviorSubject, it replays the latest filter to each new subscriber.
     */
    val filterSubject: BehaviorSubject<Nullable<String>> =
        BehaviorSubject.create<Nullable<String>>().apply {
            onNext(Nullable(null))
        }

    fun delete(search: String): Observable<McResult<Unit>> = repo.deleteSearch(search)
    fun getSearchHistory(): Observable<McResult<List<String>>> = repo.getSearchHistory(filterSubject.toSerialized())
    fun saveSearch(search: String): Observable<McResult<Unit>> = repo.saveSearch(search)
}
