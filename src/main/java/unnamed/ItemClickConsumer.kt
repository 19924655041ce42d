/*
 * Click consumer for a category row: the clicked value is ignored, and the row sends a Selected
 * event for its category's id.
 */
package unnamed

import com.torvifen.mc.model.mc.Category
import com.torvifen.mc.ui.products.categories.CategoriesAdapter
import com.torvifen.mc.ui.products.categories.CategoryViewHolder
import io.reactivex.functions.Consumer

class ItemClickConsumer<T1 : Any, T2 : Any>(private val value0: T1, private val value1: T2, private val kind: Int) : Consumer<Any> {

    override fun accept(t: Any) {
        // The when has only an else branch, so every kind takes the same path.
        when (kind) {
            else -> {
                // value0 must be a CategoryViewHolder and value1 a Category; otherwise the click
                // throws ClassCastException.
                val categoryViewHolder = value0 as CategoryViewHolder
                val category = value1 as Category

                categoryViewHolder.onNext(CategoriesAdapter.Event.Selected(category.id))
            }
        }
    }
}
