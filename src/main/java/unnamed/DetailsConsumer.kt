/*
 * Consumer with two modes: kind 0 ignores the value and emits a Details event for the captured
 * sales point's id from its view holder, while any other kind casts the value to McResult and
 * folds it into handlers built from the method and url strings.
 */
package unnamed

import com.torvifen.fidelity.ui.salesPoints.SalesPointViewHolder
import com.torvifen.fidelity.ui.salesPoints.SalesPointsAdapter
import com.torvifen.fidelity.ui.salesPoints.SalesPointsViewState
import com.torvifen.mc.model.result.McResult

import io.reactivex.functions.Consumer

class DetailsConsumer(private val first: Any, private val second: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> (first as SalesPointViewHolder).onNext(SalesPointsAdapter.Event.Details(
                    (second as SalesPointsViewState.SalesPoint).salesPointId))
            else -> {
                val method = first as String
                val url = second as String
                (value as McResult<*>).fold(RequestFailureHandler(method, url), RequestSuccessHandler(method, url))
            }
        }
    }
}
