/*
 * One click listener shared by three lists, where kind picks the action: 0 passes a prepaid
 * account to its adapter, 1 passes a sales-point filter to its view holder, and any other value
 * sends the cart holder an update event for the item.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountsAdapter
import com.torvifen.fidelity.ui.news.NewsFilterViewState
import com.torvifen.fidelity.ui.news.filter.NewsFilterViewHolder
import com.torvifen.mc.model.fi.FiPrepaidAccount
import com.torvifen.mc.ui.cart.CartItemViewHolder
import com.torvifen.mc.ui.cart.CartItemsAdapter
import com.torvifen.mc.ui.cart.state.CartItemViewState
import java.math.BigDecimal

class ListItemClickListener(
    private val holder: Any?,
    private val item: Any?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // holder and item must have the types each kind expects, or the casts throw
        // ClassCastException.
        when (kind) {
            0 -> (holder as PrepaidAccountsAdapter).onNext(item as FiPrepaidAccount)
            1 -> (holder as NewsFilterViewHolder).onNext(item as NewsFilterViewState.SalesPoint)
            else -> {
                val holder = holder as CartItemViewHolder
                // Worked example: quantity 1 gives 0, and 0 <= 0 sets the removal flag; quantity
                // 2.5 gives 1.5, so the flag is false, and the change is -1 in both cases.
                val item = item as CartItemViewState
                // Decrement by one; flags removal when the quantity would drop to zero or below
                holder.onNext(CartItemsAdapter.Event.UpdateItem(item.item.id, BigDecimal(-1), item.item.quantity.minus(BigDecimal.ONE) <= BigDecimal.ZERO))
            }
        }
    }
}
