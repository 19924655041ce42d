/*
 * Serves the categories screen with the repository's paged categories, the sales point name, the
 * sales point list and sales point configuration. Categories come from a QuerySubject that pages
 * by offset and limit. refresh and nextPage drive that query, and categories exposes its records.
 * onCleared clears the query before the base class does its own cleanup.
 */
package com.torvifen.mc.ui.products.categories

import arrow.core.Either
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.mc.Category
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class CategoriesViewModel @Inject constructor(private val repository: McProductsRepository)
    : BaseViewModel() {

    /**
     * The third lambda argument is ignored because the query takes Unit, so only offset and limit
     * reach getCategories.
     */
    private val categoriesQuery: QuerySubject<Category, Unit> =
            QuerySubject { offset, limit, _ -> repository.getCategories(offset, limit) }

    override fun onCleared() {
        categoriesQuery.onCleared()
        super.onCleared()
    }
    /**
     * Because this is a getter, each access calls records() again instead of returning a stored
     * stream.
     */
    val categories: Observable<McQueryResult<Category>> get() = categoriesQuery.records()

    /**
     * Each access asks the repository for a new name stream, and the fragment reads it on every
     * resume.
     */
    val salesPointName: Observable<McResult<Nullable<String>>> get() {
        return repository.getSalesPointName()
    }
    fun nextPage(): Observable<Unit> = categoriesQuery.nextPage()

    fun refresh(): Observable<Unit> = categoriesQuery.refresh()



    // keeps the first list and ignores the second one
    private val salesPointsViewState: ViewStateSubject<List<FiAccount.SalesPoint.City>> =
        ViewStateSubject({ repository.getSalesPoints() }, { s, _ -> s })

    val viewState: Observable<McViewStateResult<List<FiAccount.SalesPoint.City>>>
        get() = salesPointsViewState.getViewState()

    val isMpApp get() = repository.getIsMpApp()

    /**
     * configureSalesPoints is chained onto clearCart's result through successConcatMap, and the
     * call returns the same result type as configureSalesPoints.
     */
    fun clearCartAndConfigureSalesPoints(salesPointId: Long): Observable<McResult<Either<FiSalesPointValidation, Unit>>>{
        return repository.clearCart().successConcatMap { configureSalesPoints(salesPointId) }
    }

    fun configureSalesPoints(salesPointId: Long): Observable<McResult<Either<FiSalesPointValidation, Unit>>>{
       return repository.configureSalesPoints(salesPointId)
    }

}
