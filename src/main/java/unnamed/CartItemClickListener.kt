/*
 * Two click listeners turn a tap into an event on their view holder: a cart row emits an
 * OpenItemDetail event, and a home contact row emits the sales point it was bound with.
 */
package unnamed

import android.view.View
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.ui.cart.CartItemViewHolder
import com.torvifen.mc.ui.cart.CartItemsAdapter
import com.torvifen.mc.ui.cart.state.CartItemViewState
import com.torvifen.mc.ui.products.categories.HomeContactViewHolder

class CartItemClickListener(
    private val holder: CartItemViewHolder,
    private val item: CartItemViewState,
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        holder.onNext(
            CartItemsAdapter.Event.OpenItemDetail(
                item.item.itemId,
                item.item.id,
            )
        )
    }
}

class HomeContactClickListener(
    private val holder: HomeContactViewHolder,
    private val item: FiAccount.SalesPoint,
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.onNext(item)
    }
}
