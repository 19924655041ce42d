/*
 * RxJava mapping function that turns a UI event into a view-model call chosen by kind: deleting
 * the account, removing an item option value, or toggling a SKU in the features dialog. Events of
 * other subtypes map to an empty Observable, so nothing reaches the stream for them. A fragment or
 * value of the wrong type throws ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.torvifen.mc.ui.deleteAccount.DeleteAccountViewModel
import com.torvifen.mc.ui.deleteAccount.McDeleteAccountFragment
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemFragment
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemOptionValuesAdapter
import com.torvifen.mc.ui.productDetail.feature.FeaturesDialog
import com.torvifen.mc.ui.productDetail.feature.SkusAdapter
import io.reactivex.Observable
import io.reactivex.functions.Function

class ViewModelEventMapper(
    private val fragment: Fragment,
    private val kind: Int
) : Function<Any, Any> {
    override fun apply(value: Any): Any =
        when (kind) {
            0 -> {
                // The incoming value is ignored, and the result is whatever deleteAccount returns.
                val deleteFragment = fragment as McDeleteAccountFragment
                (deleteFragment.viewModel as DeleteAccountViewModel).deleteAccount()
            }
            1 -> {
                val baseItemFragment = fragment as BaseItemFragment
                val event = value as BaseItemOptionValuesAdapter.Event
                (if (event !is BaseItemOptionValuesAdapter.Event.RemoveOptionValue) {
                    null
                } else {
                    baseItemFragment.viewModel.updateViewState(ToggleOptionValueUpdate(event))
                }) ?: Observable.empty<Any>()
            }
            else -> {
                val dialog = fragment as FeaturesDialog
                val event = value as SkusAdapter.Event
                (if (event !is SkusAdapter.Event.Sku) {
                    null
                } else {
                    // Each emitted state is also passed to ActionConsumer2 along with the dialog.
                    dialog.viewModel.updateViewState(SkuToggleUpdateLambda(event, dialog))
                        .doOnNext(ActionConsumer2(dialog, 8))
                }) ?: Observable.empty<Any>()
            }
        }
}
