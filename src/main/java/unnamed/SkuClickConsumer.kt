package unnamed

import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import com.torvifen.mc.ui.productDetail.feature.SkuViewHolder
import com.torvifen.mc.ui.productDetail.feature.SkusAdapter
import io.reactivex.functions.Consumer
import java.math.BigDecimal

/**
 * Selects the sku unless it is known to be out of stock.
 */
@JvmSynthetic
internal fun ProductDetailViewState.Sku.getClickConsumer(holder: SkuViewHolder) = Consumer<Any> {
    // A null stock level still allows selection, while zero or less blocks it. compareTo ignores
    // scale, so 0.00 counts as zero.
    if (stockLevel == null || stockLevel > BigDecimal.ZERO) {
        holder.onNext.invoke(SkusAdapter.Event.Sku(skuId))
    }
}
