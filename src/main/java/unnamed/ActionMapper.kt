/*
 * Turns several RxJava map steps into one Function, where kind picks the branch and each branch
 * casts target, and sometimes the item, to a fixed type. It returns whatever that branch's call
 * returns. A wrong type fails with ClassCastException.
 */
package unnamed

import com.torvifen.fidelity.ui.news.NewsFilterViewState
import com.torvifen.fidelity.ui.news.filter.NewsFilterDialog
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.products.categories.CategoriesFragment
import io.reactivex.functions.Function

class ActionMapper(
    private val target: Any,
    private val kind: Int
) : Function<Any, Any?> {
    override fun apply(t: Any) = when (kind) {
        // Kind 0 hands the incoming sales point to the dialog's view model to toggle it.
        0 -> {
            val filter = t as NewsFilterViewState.SalesPoint
            val dialog = target as NewsFilterDialog
            dialog.viewModel.toggleFilter(filter)
        }
        1 -> {
            val res = t as McResult<*>
            val repository = target as McCommonRepository
            repository.preferences.clearLoginPrefs()
        }
        2 -> {
            val fragment = target as McOrderDetailsFragment
            // Yields false when there is no view state or no order, so this branch always emits a
            // Boolean.
            fragment.viewModel.viewState?.order?.retryButtonVisible ?: false
        }
        else -> {
            val fragment = target as CategoriesFragment
            fragment.viewModel.nextPage()
        }
    }
}
