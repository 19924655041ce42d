/*
 * Rx function whose kind chooses the work. Kind 0 loads more news, and kind 1 runs the target
 * function on the input and wraps the result with toMcSuccess. Kind 2 clears the stored
 * configuration, and any other kind requests the next orders page.
 */
package unnamed

import com.torvifen.fidelity.ui.news.list.NewListFragment
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.ui.orders.McOrdersFragment
import io.reactivex.functions.Function

class SwitchFunction(private val target: Any, private val kind: Int) : Function<Any?, Any?> {
    override fun apply(it: Any) = when (kind) {
        0 -> (target as NewListFragment).run { loadMore() }
        1 -> with(target as (Any?) -> Any?) { this(it).toMcSuccess() }
        2 -> (target as McCommonRepository).local.configuration.clearConfiguration()
        else -> (target as McOrdersFragment).run { viewModel.nextPage() }
    }
}
