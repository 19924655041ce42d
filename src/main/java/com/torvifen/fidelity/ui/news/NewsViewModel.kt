/*
 * Keeps a sales point selection filter and three paged record queries (news, all news, discounts)
 * that share it. The filter state is loaded from the repository's sales points and changed through
 * reducer functions, while each query reads the current selection through the filter property and
 * sends only the fidelitySalesPointId values of selected points. applyFilter pushes the selection
 * into all three queries, and refresh and onCleared likewise act on all three together.
 */
package com.torvifen.fidelity.ui.news

import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.fi.FiSalesPointDetail
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.fi.FiNewsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.AlwaysSuccessCombiner
import unnamed.IgnoreUnitsFunction

class NewsViewModel @Inject constructor(
        private val repository: FiNewsRepository
) : BaseViewModel() {

    /**
     * Selects every point when at least one is unselected, and otherwise deselects all. For
     * example, [true, false] gives [true, true], and [true, true] gives [false, false].
     */
    private object ToggleAllUpdate : (NewsFilterViewState) -> NewsFilterViewState {
        override fun invoke(state: NewsFilterViewState): NewsFilterViewState =
                state.copy(
                    filter = state.filter.map { salesPoint -> salesPoint.copy(selected = state.filter.any { !it.selected }) }
                )
    }

    // Keeps the sales points of the new state, selected only where the other state has them selected
    private object MergeSelectionUpdate : (NewsFilterViewState, NewsFilterViewState) -> NewsFilterViewState {
        override fun invoke(state: NewsFilterViewState, otherState: NewsFilterViewState): NewsFilterViewState {
            return state.copy(
                    filter = state.filter.map { salesPoint ->
                        val selected = otherState.filter.any { it.selected && it.salesPointId == salesPoint.salesPointId }
                        salesPoint.copy(selected = selected)
                    }
            )
        }
    }

    private object FilterFromSalesPoints : (List<FiSalesPointDetail>) -> NewsFilterViewState {
        override fun invoke(sps: List<FiSalesPointDetail>): NewsFilterViewState =
                NewsFilterViewState.fromSalesPoints(sps)
    }

    /**
     * The producer maps the repository's sales points into a fresh filter state, and
     * MergeSelectionUpdate is the reducer that combines states.
     */
    private val filterState = ViewStateSubject<NewsFilterViewState>(
            producer = {
                repository.getSalesPoints().successMap(FilterFromSalesPoints)
            },
            reducer = MergeSelectionUpdate
    )

    /**
     * The filter lambda is evaluated through the filter getter, which is null while filterState
     * has no view state; a null sps passes null ids to the repository.
     */
    private val newsQuery = QuerySubject<News, List<NewsFilterViewState.SalesPoint>>(filter = filter) { page, pageSize, sps ->
        repository.getNews(page, pageSize, sps?.filter { it.selected }?.map { it.fidelitySalesPointId } )
    }

    private val allNewsQuery = QuerySubject<News, List<NewsFilterViewState.SalesPoint>>(filter = filter) { page, pageSize, sps ->
        repository.getAllNews(page, pageSize, sps?.filter { it.selected }?.map { it.fidelitySalesPointId } )
    }

    private val discountsQuery = QuerySubject<News, List<NewsFilterViewState.SalesPoint>>(filter = filter) { page, pageSize, sps ->
        repository.getDiscounts(page, pageSize, sps?.filter { it.selected }?.map { it.fidelitySalesPointId })
    }

    fun applyFilter(): Observable<McResult<Boolean>> {
        // Returns false without touching any query when there is no filter or nothing is selected.
        val filter = filter?.takeIf { it.any { salesPoint -> salesPoint.selected } }
                ?: return justResult(false)
        // combineLatest emits only after all three filter observables have emitted at least once.
        return Observable.combineLatest(
                newsQuery.filter(filter),
                discountsQuery.filter(filter),
                allNewsQuery.filter(filter),
                AlwaysSuccessCombiner
        )
    }

    val filter: List<NewsFilterViewState.SalesPoint>?
        get() = filterState.viewState?.filter

    fun getFilter(): Observable<McViewStateResult<NewsFilterViewState>> =
            filterState.getViewState()

    /**
     * All four subjects are cleared before the base class clears its own state.
     */
    override fun onCleared() {
        filterState.onCleared()
        newsQuery.onCleared()
        allNewsQuery.onCleared()
        discountsQuery.onCleared()
        super.onCleared()
    }

    /**
     * Emits only after each of the three refreshes has emitted, and IgnoreUnitsFunction reduces
     * their results to Unit.
     */
    fun refresh(): Observable<Unit> =
        Observable.combineLatest(
                discountsQuery.refresh(),
                newsQuery.refresh(),
                allNewsQuery.refresh(),
                IgnoreUnitsFunction
        )

    fun toggleFilter(): Observable<McResult<Unit>> =
            filterState.update(ToggleAllUpdate)

    /**
     * Flips only the point whose salesPointId matches and copies the rest as they are. For
     * example, with A selected and B unselected, toggling B selects both.
     */
    fun toggleFilter(salesPoint: NewsFilterViewState.SalesPoint): Observable<McResult<Unit>> =
            filterState.update {
                it.copy(
                    filter = it.filter.map { sp ->
                        val selected = when (sp.salesPointId) {
                            salesPoint.salesPointId -> !sp.selected
                            else -> sp.selected
                        }
                        sp.copy(selected = selected)
                    }
                )
            }

    fun getNews(): Observable<McQueryResult<News>> = newsQuery.records()

    fun getAll(): Observable<McQueryResult<News>> = allNewsQuery.records()

    fun getDiscounts(): Observable<McQueryResult<News>> = discountsQuery.records()

    fun loadMoreNews(): Observable<Unit> = newsQuery.nextPage()

    fun loadMoreAll(): Observable<Unit> = allNewsQuery.nextPage()

    fun loadMoreDiscounts(): Observable<Unit> = discountsQuery.nextPage()

    fun setFilter(salesPoints: List<NewsFilterViewState.SalesPoint>) {
        // Replaces the whole state with the given points, and the subscription is handed to
        // thenDispose.
        filterState.update { NewsFilterViewState(salesPoints) }.subscribe().thenDispose()
    }

}
