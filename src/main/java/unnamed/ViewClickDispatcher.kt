/*
 * Click listener that casts its target according to kind: it increments a counter view, opens the
 * change-sales-point dialog, or goes back from the profile screen.
 */
package unnamed

import android.view.View
import com.torvifen.mc.common.android.view.CounterView
import com.torvifen.mc.ui.products.categories.CategoriesFragment
import com.torvifen.mc.ui.products.categories.ChangeSalesPointDialog
import com.torvifen.mc.ui.profile.McProfileFragment

class ViewClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val counterView = target as CounterView
                // Does nothing if no increase listener is set.
                counterView.increaseClickListener?.invoke()
            }
            1 -> {
                val fragment = target as CategoriesFragment
                // The dialog is shown with the parent fragment manager under the tag
                // change_sales_point.
                ChangeSalesPointDialog.newInstance()
                    .show(fragment.parentFragmentManager, "change_sales_point")
            }
            else -> {
                val fragment = target as McProfileFragment
                fragment.activity?.onBackPressed()
            }
        }
    }
}
