/*
 * Rx function that, by kind, calls a dialog's view model or a repository, or folds an McResult
 * with a supplied success handler. It returns whatever the chosen call returns; kinds 0 and 2
 * ignore t.
 */
package unnamed

import com.torvifen.fidelity.ui.news.filter.NewsFilterDialog
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.ui.itemDetail.baseItem.options.OptionsDialog
import com.torvifen.mc.ui.productDetail.QuantityPickerDialog
import io.reactivex.functions.Function
import java.math.BigDecimal

// Shared Rx mapping function; `kind` selects which screen or repository action is applied.
class ViewActionFunction(private val target: Any?, private val kind: Int) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? = when (kind) {
        0 -> (target as NewsFilterDialog).viewModel.toggleFilter()
        1 -> {
            // For kind 1, target must be a function: errors go through ErrorToMcResultLambda, and
            // successes go to a McSuccessWrapper around this handler.
            val successHandler: (Any?) -> Any? = target as (Any?) -> Any?
            val mcResult = t as McResult<*>
            mcResult.fold(ErrorToMcResultLambda, McSuccessWrapper(successHandler))
        }
        2 -> (target as McCommonRepository).clearSalesPointPreferences()
        // Kind 3 expects t to be a String and the default kind expects a BigDecimal; each is
        // passed into a view-state update for its dialog.
        3 -> (target as OptionsDialog).viewModel.updateViewState(ToggleOptionUpdate(t as String))
        else -> {
            val dialog = target as QuantityPickerDialog
            dialog.viewModel.updateViewState(QuantityUpdateLambda(t as BigDecimal, dialog))
        }
    }
}
