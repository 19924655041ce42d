/*
 * On each Unit trigger, starts the fragment view model's refresh and maps its emissions through
 * unitToMcSuccess.
 */
package unnamed

import com.torvifen.mc.ui.orders.McOrdersFragment
import io.reactivex.Observable

class McOrdersRefreshLambda(
    private val fragment: McOrdersFragment
) : (Unit) -> Observable<*> {
    override fun invoke(it: Unit): Observable<*> =
        fragment.viewModel.refresh().map(SalesPointNameErrorMapper.unitToMcSuccess)
}
