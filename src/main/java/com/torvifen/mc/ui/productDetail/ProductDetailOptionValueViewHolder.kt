/*
 * Binds one option value row by filling the value and price text from the item. On each bind it
 * also subscribes the remove icon's throttled clicks to a RemoveOptionValueConsumer, which is
 * given this holder and the item. ProductDetailOptionValuesAdapter creates the holder and passes
 * itself in as the event subject.
 */
package com.torvifen.mc.ui.productDetail

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter

import unnamed.RemoveOptionValueConsumer

class ProductDetailOptionValueViewHolder(
	parent: ViewGroup,
	adapterSubject: ISubjectAdapter<ProductDetailOptionValuesAdapter.Event>
) : BaseItemViewHolder<ProductDetailViewState.OptionValue, ProductDetailOptionValuesAdapter.Event>(parent, R.layout.item_product_option_value, adapterSubject) {

	companion object {
		const val DEFAULT_VALUE = 0
	}

	override fun bind(item: ProductDetailViewState.OptionValue, position: Int) {
		itemView.findViewById<TextView>(R.id.optionValueTextView).text = item.displayValue

		itemView.findViewById<TextView>(R.id.priceTextView).text = item.displayPrice

		with(itemView.findViewById<ImageView>(R.id.removeImageView)) {
			throttleClicks()
				.subscribe(RemoveOptionValueConsumer(this@ProductDetailOptionValueViewHolder, item))
		}
	}

}
