/*
 * Handles a click for one of two fragment screens chosen by an integer, and the extra argument's
 * type depends on that choice. With kind 0 the argument is a SearchView, which is emptied and
 * collapsed in OptionsFragment together with the toolbar's action view. With any other kind the
 * argument is a String, and McSalesPointDetailFragment launches a dial intent for it.
 */
package unnamed

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.torvifen.mc.common.android.getDialIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.productDetail.option.OptionsFragment
import com.torvifen.mc.ui.salesPointDetail.McSalesPointDetailFragment

/** Click listener shared by several fragments; [kind] selects the action to run. */
internal class FragmentClickListener(private val fragment: BaseFragment, private val arg: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val optionsFragment = fragment as OptionsFragment
                val searchView = arg as SearchView
                // Clears and closes the search field, then collapses the toolbar's action view.
                optionsFragment.hideKeyboard()
                // The inner text field is cleared directly as well as through setQuery, and the
                // safe call skips it when no search_src_text child exists.
                searchView.findViewById<EditText>(R.id.search_src_text)?.setText("")
                searchView.setQuery("", false)
                searchView.onActionViewCollapsed()
                (optionsFragment.view?.findViewById<View>(R.id.toolbar) as Toolbar).collapseActionView()
            }
            else -> {
                val detailFragment = fragment as McSalesPointDetailFragment
                val number = arg as String
                // Nothing is dialed when the fragment is detached and its activity is null.
                detailFragment.activity?.startSafeActivity(getDialIntent(number))
            }
        }
    }
}
