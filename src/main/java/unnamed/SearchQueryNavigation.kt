/*
 * Navigates from the search fragment to the products list using the query text of the event
 * captured at construction. The Unit argument is ignored.
 */
package unnamed

import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent
import com.torvifen.mc.ui.products.search.SearchProductsFragment

class SearchQueryNavigation(private val searchFragment: SearchProductsFragment, private val it: SearchViewQueryTextEvent) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // this.it reaches the stored event because the parameter named it shadows the property.
        searchFragment.navigateToProductsFragment(this.it.queryText().toString())
    }
}
