/*
 * Click listener for an option value row: it sends that value's optionValueId through the row
 * holder's onNext.
 */
package unnamed

import android.view.View
import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import com.torvifen.mc.ui.productDetail.option.OptionValueViewHolder

class OptionValueClickListener(
    private val holder: OptionValueViewHolder,
    private val item: ProductDetailViewState.OptionValue
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only the id goes out, not the whole OptionValue.
        holder.onNext(item.optionValueId)
    }
}
