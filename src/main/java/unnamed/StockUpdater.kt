/*
 * Writes each SKU's id and stock level from the product detail to the local cart, then maps a
 * successful update back to the same product detail for downstream use.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.item.ProductDetail
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McProductsRepository
import io.reactivex.Observable

class StockUpdater(private val repository: McProductsRepository) : (ProductDetail) -> Observable<McResult<ProductDetail>> {

    override fun invoke(productDetail: ProductDetail): Observable<McResult<ProductDetail>> = productDetail.skus
            .map { it.id to it.stockLevel }
            .let { repository.local.cart.updateStocks(it) }
            .successMap { productDetail }
}
