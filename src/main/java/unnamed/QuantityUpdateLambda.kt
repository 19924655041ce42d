/*
 * A state reducer that sets the captured quantity on a product detail view state and copies
 * addingToCart from the dialog's arguments, read again on each call.
 */
package unnamed

import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import com.torvifen.mc.ui.productDetail.QuantityPickerDialog
import java.math.BigDecimal

class QuantityUpdateLambda(
    private val quantity: BigDecimal,
    private val dialog: QuantityPickerDialog
) : (ProductDetailViewState) -> ProductDetailViewState {
    override fun invoke(it: ProductDetailViewState): ProductDetailViewState {
        return it.setQuantity(quantity)
            .copy(addingToCart = dialog.args.addingToCart)
    }
}
