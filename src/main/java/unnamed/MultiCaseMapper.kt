/*
 * Rx mapping function that picks its behaviour by kind, with the owner cast to a different type in
 * each case. The cases page a query, transform a view-state result, refresh the create-order
 * state, clear the orders fragment's try-it state, or turn a feature event into a view-state
 * update. An owner or input of the wrong type for the chosen kind fails with a class cast
 * exception.
 */
package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.ui.createOrder.CreateOrderViewModel
import com.torvifen.mc.ui.orders.McOrdersFragment
import com.torvifen.mc.ui.productDetail.feature.FeaturesAdapter
import com.torvifen.mc.ui.productDetail.feature.FeaturesDialog
import io.reactivex.Observable
import io.reactivex.functions.Function

class MultiCaseMapper(
    private val owner: Any,
    private val kind: Int
) : Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = when (kind) {
        0 -> {
            val querySubject = owner as QuerySubject<Any, Any>
            val page = t as Int
            // Pages after the first are skipped once the latest query result is marked completed.
            // Page 1 is always fetched, so the query can restart after completion.
            if (page != 1 && (querySubject.querySubject.value as McQueryResult<Any>?)?.completed == true) {
                Observable.empty<Any>()
            } else {
                // The offset is pageSize * (page - 1); page 3 with a page size of 20 starts at 40.
                // The current filter value, or null, is passed in, the page result is recorded,
                // and only the first emission is taken.
                querySubject.source(
                    querySubject.pageSize * (page - 1),
                    querySubject.pageSize,
                    ((querySubject.filterSubject.value as Nullable<Any>?)?.value)
                ).doOnNext(PageResultConsumer(querySubject, page)).take(1)
            }
        }
        1 -> {
            val transformer = owner as (Any) -> Any?
            val result = t as McViewStateResult<Any>
            // The transformer runs only when a view state is present, and the exception is carried
            // over unchanged.
            McViewStateResult(result.viewState?.let { transformer(it) }, result.exception)
        }
        2 -> {
            (owner as CreateOrderViewModel).viewStateSubject.refresh().map(McResultMapper6.unitMapper)
        }
        3 -> {
            val fragment = owner as McOrdersFragment
            // Value is read but not used.
            McOrdersFragment.INITIAL_PAGE
            fragment.viewModel.clearTryIt()
        }
        else -> {
            // Any kind other than 0 to 3 falls into this dialog case. Events that are not feature
            // values map to an empty observable.
            val dialog = owner as FeaturesDialog
            val event = t as FeaturesAdapter.Event
            // Value is read but not used.
            FeaturesDialog.DEFAULT_VALUE
            (event as? FeaturesAdapter.Event.FeatureValue)?.let { featureValue ->
                dialog.viewModel.updateViewState(FeatureValueAction(featureValue))
            } ?: Observable.empty<Any>()
        }
    }
}
