/*
 * Feeds cart item view states into a list and relays the events raised by CartItemViewHolder.
 * Diffing matches rows by cart item id and compares their contents with equals. A changed row is
 * patched in place through bindCartItem. No empty view is shown.
 */
package com.torvifen.mc.ui.cart

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.cart.state.CartItemViewState

import arrow.core.Either
import io.reactivex.Observable

import java.math.BigDecimal

class CartItemsAdapter : BaseAdapter<CartItemViewState, CartItemsAdapter.Event>() {

    /**
     * OpenItemDetail carries both the product's itemId and the cart row id.
     */
    sealed class Event {
        class OpenItemDetail(val itemId: String, val cartItemId: Long) : Event()
        class DeleteItem(val cartItemId: Long) : Event()
        class DeleteItemPosition(val position: Int) : Event()
        /**
         * qt is a quantity change, not the new quantity.
         */
        class UpdateItem(val cartItemId: Long, val qt: BigDecimal, val isQuantityZero: Boolean): Event()
    }

    // a swipe only knows its position, so it is turned into a delete of the item shown there
    override val adapterEvents: Observable<Event> get() = super.adapterEvents.map { e ->
        when (e) {
            is Event.DeleteItemPosition -> Event.DeleteItem((items[e.position] as Either.Right).value.item.id)
            else -> e
        }
    }

    override val emptyViewEnabled = false

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<CartItemViewState, Event> = CartItemViewHolder(parent, this)

    /**
     * Identity is the cart item id, so a quantity change on the same row counts as a content
     * change.
     */
    override fun areItemsTheSame(oldItem: CartItemViewState, newItem: CartItemViewState) = (oldItem.item.id == newItem.item.id)

    override fun areContentsTheSame(oldItem: CartItemViewState, newItem: CartItemViewState) = (oldItem == newItem)

    /**
     * Rebinds the existing holder, so the row keeps its view instead of being replaced.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: CartItemViewState, newItem: CartItemViewState) {
        (viewHolder as? CartItemViewHolder)?.bindCartItem(newItem)
    }

}
