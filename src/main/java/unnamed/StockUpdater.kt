package unnamed

import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.item.ProductDetail
import com.torvifen.mc.repository.mc.McProductsRepository

class StockUpdater(private val repository: McProductsRepository) : (ProductDetail) -> Any {

    override fun invoke(productDetail: ProductDetail): Any = productDetail.skus
            .map { it.id to it.stockLevel }
            .let { repository.local.cart.updateStocks(it) }
            .successMap { productDetail }
}
