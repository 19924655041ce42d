/*
 * Shows one cart entry as a list row and turns taps and swipes into adapter events. bind hands the
 * state to bindCartItem, which fills every view inside the foreground layout. It sets the click
 * listeners again on each call, so they hold the item from the latest bind. The item is reported
 * by cart id in each event except the swipe, which only knows its position.
 */
package com.torvifen.mc.ui.cart

import android.view.View
import android.view.ViewGroup

import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.common.android.ISwipingViewHolder
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.cart.CartItemsAdapter.Event
import com.torvifen.mc.ui.cart.state.CartItemViewState

import java.math.BigDecimal

import kotlinx.android.synthetic.main.item_cart_item.view.*

class CartItemViewHolder(parent: ViewGroup, subject: ISubjectAdapter<Event>) : BaseItemViewHolder<CartItemViewState, Event>(parent, R.layout.item_cart_item, subject), ISwipingViewHolder {

    // Exposes the same layout that bindCartItem fills as the foreground view required by
    // ISwipingViewHolder.
    override val foregroundView: View?
        get() = itemView.foregroundLayout

    override fun swipeEnabled() = true

    // Only the row position is known here; CartItemsAdapter.adapterEvents later maps it to the
    // cart item id shown at that position.
    override fun onSwipe(position: Int) {
        onNext(Event.DeleteItemPosition(position))
    }

    override fun bind(item: CartItemViewState, position: Int) {
        bindCartItem(item)
    }

    // Public so the adapter's applyItemChange can rebind an existing holder in place, without
    // creating a new one.
    fun bindCartItem(item: CartItemViewState) = with(itemView.foregroundLayout) {
        // A product error hides the normal row content while the overlay below is shown, so the
        // two switch together.
        itemLinearLayout.visibility = if(item.hasProductError) View.GONE else View.VISIBLE
        // item laoyout
        setOnClickListener { onNext(Event.OpenItemDetail(item.item.itemId, item.item.id)) }
        descriptionTextView.text = item.item.displaySkuDescription
        // options
        optionsTextView.visibility = if (item.optionsVisible) View.VISIBLE else View.GONE
        optionsTextView.text = item.optionsDisplay
        //quantity
        quantityTextView.text = item.item.quantity.toQuantityString()
        //quantity buttons
        decreaseImageButton.setOnClickListener {
            // A quantity above one sends a delta of -1 (3 becomes 2). At one or less the delta is
            // zero and isQuantityZero is true, so the handler decides what happens at the bottom.
            val qt = (if (item.item.quantity.compareTo(BigDecimal.ONE) > 0) -BigDecimal.ONE else BigDecimal.ZERO)
            onNext(Event.UpdateItem(item.item.id, qt, qt == BigDecimal.ZERO))
        }
        // Increasing always sends a delta of +1 and never flags a zero quantity.
        increaseImageButton.setOnClickListener { onNext(Event.UpdateItem(item.item.id, BigDecimal.ONE, false)) }
        // cart availability error message
        availabilityErrorTextView.visibility = if (item.cartAvailabilityErrorVisible) View.VISIBLE else View.GONE
        availabilityErrorTextView.text = item.cartAvailabilityErrorDisplay
        // price
        priceTextView.text = item.item.totalPrice.toPriceString()
        // überlay mask
        productErrorOverlayView.visibility = if (item.hasProductError) View.VISIBLE else View.GONE
        // changed product layout
        changedLinearLayout.visibility = if (item.item.productChanged) View.VISIBLE else View.GONE
        // The changed and not-available sections repeat the description, and both of their buttons
        // delete the item by cart id.
        changedDescriptionTextView.text = item.item.displaySkuDescription
        changedButton.setOnClickListener { onNext(Event.DeleteItem(item.item.id)) }
        // Tapping the changed section opens the same detail as tapping the row.
        changedLinearLayout.setOnClickListener { onNext(Event.OpenItemDetail(item.item.itemId, item.item.id)) }
        // not available product layout
        notAvailableLinearLayout.visibility = if (item.item.productNotAvailable) View.VISIBLE else View.GONE
        notAvailableItemTextView.text = item.item.displaySkuDescription
        notAvailableButton.setOnClickListener { onNext(Event.DeleteItem(item.item.id)) }
    }

}
