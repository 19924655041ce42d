/*
 * Another RxJava Function where kind picks the branch. Kind 0 pairs the incoming value with the
 * repository's nullable fidelity id. Kind 1 calls the dialog's positive-button handler. Any other
 * kind feeds a search query into the options view state.
 */
package unnamed

import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.repository.mc.McAuthRepository
import com.torvifen.mc.ui.dialog.SelectionDialog
import com.torvifen.mc.ui.productDetail.option.OptionsFragment
import io.reactivex.functions.Function

class RxMapper(
    private val target: Any,
    private val kind: Int
) : Function<Any, Any?> {
    override fun apply(t: Any): Any? = when (kind) {
        0 -> {
            val value = t as Nullable<Long>
            val repository = target as McAuthRepository
            // Returns the result of map, not a Pair itself.
            repository.preferencesSource.idFidelityIdentifierNullable.map { idFidelity: Nullable<Long> -> value to idFidelity }
        }
        1 -> {
            val dialog = target as SelectionDialog
            dialog.onPositiveButtonClick()
        }
        else -> {
            val fragment = target as OptionsFragment
            val event = t as SearchViewQueryTextEvent
            // A blank query clears the filter
            val query = event.queryText().toString().let { if (it.isBlank()) null else it }
            // For example, a query of three spaces reaches updateQuery as null, while " a " is
            // passed on untrimmed.
            fragment.viewModel.updateViewState { it.updateQuery(query) }
        }
    }
}
