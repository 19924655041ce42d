/*
 * On every emission, ignores the value and passes a Selected event carrying this holder's item to
 * the holder's onNext callback, which must be a function taking an event.
 */
package unnamed

import com.torvifen.mc.ui.products.search.SearchProductsAdapter
import com.torvifen.mc.ui.products.search.SearchProductsViewHolder
import io.reactivex.functions.Consumer

class SearchProductSelectConsumer(val holder: SearchProductsViewHolder, val item: String) : Consumer<Any?> {
  override fun accept(p0: Any?) { holder.run { (onNext as (SearchProductsAdapter.Event) -> Unit).invoke(SearchProductsAdapter.Event.Selected(item)) } }
}
