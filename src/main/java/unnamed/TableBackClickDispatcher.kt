/*
 * Two click listeners: one sends a tap to the table fragment's activity back handling, the other
 * emits a plain placeholder object on the feature view holder.
 */
package unnamed

import android.view.View
import com.torvifen.mc.ui.createOrder.table.TableFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFeatureViewHolder

class TableBackClickDispatcher(
        private val fragment: TableFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.activity?.onBackPressed()
    }
}

class ProductDetailFeatureClickDispatcher(
    private val holder: ProductDetailFeatureViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.onNext(Any())
    }
}
