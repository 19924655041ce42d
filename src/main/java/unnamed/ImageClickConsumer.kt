/*
 * On any emission, sends a Delete event carrying the bound item to the view holder's onNext; the
 * emitted value itself is ignored.
 */
package unnamed

import com.torvifen.mc.ui.products.search.SearchProductsAdapter
import com.torvifen.mc.ui.products.search.SearchProductsViewHolder
import io.reactivex.functions.Consumer

class ImageClickConsumer(private val viewHolder: SearchProductsViewHolder, private val item: String) : Consumer<Any> {
    override fun accept(it: Any) {
        viewHolder.onNext.invoke(SearchProductsAdapter.Event.Delete(item))
    }
}
