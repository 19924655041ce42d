/*
 * Click listener with two modes picked by kind: 0 sends an UpdateItem event for the cart item's id
 * with BigDecimal.ONE and false, and anything else hides the keyboard, then resets and collapses
 * the search view of an options dialog.
 */
package unnamed

import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar

import com.torvifen.mc.core.R
import com.torvifen.mc.ui.cart.CartItemViewHolder
import com.torvifen.mc.ui.cart.CartItemsAdapter
import com.torvifen.mc.ui.cart.state.CartItemViewState
import com.torvifen.mc.ui.itemDetail.baseItem.options.OptionsDialog

import java.math.BigDecimal

class ActionClickListener(private val target: Any, private val argument: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as CartItemViewHolder).run {
                val item = argument as CartItemViewState
                onNext(CartItemsAdapter.Event.UpdateItem(item.item.id, BigDecimal.ONE, false))
            }
            else -> (target as OptionsDialog).run {
                val theSearchView = argument as SearchView
                hideKeyboard()

                // clear the query text and collapse the search action
                theSearchView.findViewById<EditText>(R.id.search_src_text)?.setText("")
                // Passing false clears the query without submitting it; the search view collapses
                // first and the toolbar's action view last.
                theSearchView.setQuery("", false)
                theSearchView.onActionViewCollapsed()
                (this.view?.findViewById<Toolbar>(R.id.toolbar) as Toolbar).collapseActionView()
            }
        }
    }
}
