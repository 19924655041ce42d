/*
 * Ignores the emitted value and forwards a RemoveOptionValue event carrying the bound item's
 * optionValueId to the view holder's onNext.
 */
package unnamed

import com.torvifen.mc.ui.productDetail.ProductDetailOptionValueViewHolder
import com.torvifen.mc.ui.productDetail.ProductDetailOptionValuesAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import io.reactivex.functions.Consumer

internal class RemoveOptionValueConsumer(
    private val holder: ProductDetailOptionValueViewHolder,
    private val item: ProductDetailViewState.OptionValue
) : Consumer<Any> {
    /**
     * The parameter is nullable and unused, so every emission, null included, produces the same
     * event.
     */
    override fun accept(t: Any?) {
        holder.onNext(
            ProductDetailOptionValuesAdapter.Event.RemoveOptionValue(
                item.optionValueId
            )
        )
    }
}
