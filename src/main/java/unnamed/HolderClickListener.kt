/*
 * Click listener for two holder types, chosen by kind. Kind 0 hands the prepaid account to the
 * holder's onNext. Any other kind sends an OpenItemDetail event built from the cart item's view
 * state.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountViewHolder
import com.torvifen.mc.model.fi.FiPrepaidAccount
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.cart.CartItemViewHolder
import com.torvifen.mc.ui.cart.CartItemsAdapter
import com.torvifen.mc.ui.cart.state.CartItemViewState

class HolderClickListener(
    private val holder: BaseItemViewHolder,
    private val item: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val itemObj = item as FiPrepaidAccount
                val h = holder as PrepaidAccountViewHolder
                h.onNext.invoke(itemObj)
            }
            else -> {
                val h = holder as CartItemViewHolder
                val state = item as CartItemViewState
                // Passes the item's itemId first and its id second.
                h.onNext.invoke(CartItemsAdapter.Event.OpenItemDetail(state.item.itemId, state.item.id))
            }
        }
    }
}
