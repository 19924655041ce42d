/*
 * Binds one product to a grid card by filling its image, description and price. It also turns
 * throttled taps on the card into a Selected event that carries only the product id, and sends
 * that event through the adapter subject the fragment listens to.
 */
package com.torvifen.mc.ui.products.products

import android.view.ViewGroup
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.Product
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_product.view.*

internal class ProductViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<ProductsAdapter.Event>
) : BaseItemViewHolder<Product, ProductsAdapter.Event>(parent, R.layout.item_product, adapterSubject) {

    override fun bind(item: Product, position: Int) {
        // A new click subscription is made each time bind runs for this holder.
        itemView.cardView.throttleClicks().subscribe { onNext(ProductsAdapter.Event.Selected(item.id)) }

        itemView.imageView.loadUrl(item.imageUrl)
        itemView.descriptionTextView.text = item.description
        itemView.priceTextView.text = item.price
    }
}
