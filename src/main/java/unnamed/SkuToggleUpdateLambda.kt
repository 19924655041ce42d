/*
 * View-state reducer that toggles the chosen SKU, then copies in the dialog's addingToCart
 * argument, so that flag always replaces the value in the toggled state.
 */
package unnamed

import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import com.torvifen.mc.ui.productDetail.feature.FeaturesDialog
import com.torvifen.mc.ui.productDetail.feature.SkusAdapter

class SkuToggleUpdateLambda(
    private val sku: SkusAdapter.Event.Sku,
    private val dialog: FeaturesDialog
) : (ProductDetailViewState) -> ProductDetailViewState {
    override fun invoke(state: ProductDetailViewState): ProductDetailViewState =
        state.toggleSku(sku.skuId).copy(addingToCart = dialog.args.addingToCart)
}
