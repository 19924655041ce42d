/*
 * Deferred call that fetches the product detail view state for a fixed key and an optional product
 * id each time it is invoked.
 */
package unnamed

import com.torvifen.mc.ui.productDetail.ProductDetailViewModel

internal class ProductDetailStateFunction(
    private val viewModel: ProductDetailViewModel,
    private val key: String,
    private val productId: Long?
) : Function0<Any?> {
    override fun invoke(): Any? = viewModel.getObservableViewState(key, productId)
}
