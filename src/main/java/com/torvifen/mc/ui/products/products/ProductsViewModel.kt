/*
 * Wraps the repository's paged getItems call in a QuerySubject and exposes its records, refresh
 * and next-page streams to the UI. init must run before any other member, including onCleared,
 * because querySubject is lateinit and is unset until then.
 */
package com.torvifen.mc.ui.products.products

import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.mc.Product
import com.torvifen.mc.model.mc.ProductsFilter
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class ProductsViewModel @Inject constructor(
    private val repo: McProductsRepository
) : BaseViewModel() {

    private lateinit var querySubject: QuerySubject<Product, ProductsFilter>

    override fun onCleared() {
        querySubject.onCleared()
        super.onCleared()
    }

    fun init(initFilter: ProductsFilter?) {
        // The lambda receives page, limit and the current filter from the QuerySubject and
        // forwards them unchanged to the repository. initFilter may be null.
        querySubject = QuerySubject<Product, ProductsFilter>(filter = initFilter) { page, limit, filter ->
            repo.getItems(page, limit, filter)
        }
    }

    fun getItems(): Observable<McQueryResult<Product>> = querySubject.records()
    fun refresh(): Observable<Unit> = querySubject.refresh()
    fun nextPage(): Observable<Unit> = querySubject.nextPage()
}
