/*
 * Lists a product's option values, creating a ProductDetailOptionValueViewHolder for every row and
 * serving as that holder's event subject. Its only event type is RemoveOptionValue, which carries
 * an option value id. Diffing matches rows by optionValueId and treats them as unchanged only when
 * the whole items are equal. Changed rows are patched in place through applyItemChange.
 */
package com.torvifen.mc.ui.productDetail

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder

class ProductDetailOptionValuesAdapter : BaseAdapter<ProductDetailViewState.OptionValue, ProductDetailOptionValuesAdapter.Event>() {
	sealed class Event {
		class RemoveOptionValue(val optionValueId: String) : Event()
	}

	override val emptyViewEnabled = false

	override fun areItemsTheSame(oldItem: ProductDetailViewState.OptionValue, newItem: ProductDetailViewState.OptionValue) = oldItem.optionValueId == newItem.optionValueId

	override fun areContentsTheSame(oldItem: ProductDetailViewState.OptionValue, newItem: ProductDetailViewState.OptionValue) = oldItem == newItem

	/**
	 * Rewrites only the texts whose shown value differs from the new item, so a row whose price
	 * alone changed keeps its value text untouched.
	 */
	override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: ProductDetailViewState.OptionValue, newItem: ProductDetailViewState.OptionValue) {
		viewHolder.itemView.apply {
			if (newItem.displayValue != findViewById<TextView>(R.id.optionValueTextView).text) {
				findViewById<TextView>(R.id.optionValueTextView).text = newItem.displayValue
			}
			if (newItem.displayPrice != findViewById<TextView>(R.id.priceTextView).text) {
				findViewById<TextView>(R.id.priceTextView).text = newItem.displayPrice
			}
		}
	}

	override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<ProductDetailViewState.OptionValue, Event> {
		return ProductDetailOptionValueViewHolder(parent, this)
	}

}
