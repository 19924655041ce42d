/*
 * Swipe-to-refresh callback that has the held categories fragment reload its categories each time
 * the user pulls to refresh.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.mc.ui.products.categories.CategoriesFragment

class CategoryRefreshListener(
    private val fragment: CategoriesFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Value is read but not used.
        CategoriesFragment.Companion
        fragment.refreshCategories()
    }
}
