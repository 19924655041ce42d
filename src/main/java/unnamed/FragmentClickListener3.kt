/*
 * One listener object on a plain Fragment handles two kinds of events: map clicks are forwarded to
 * McAddressDialog, and toolbar menu clicks are handled for CategoriesFragment. Each method casts
 * the fragment to a different class. Only the method that matches the fragment's actual type can
 * be called without a ClassCastException.
 */
package unnamed

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.products.categories.CategoriesFragment

import android.view.MenuItem

class FragmentClickListener3(private val fragment: Fragment) : GoogleMap.OnMapClickListener,
    Toolbar.OnMenuItemClickListener {
    override fun onMapClick(it: LatLng) {
        (fragment as McAddressDialog).onMapClick(it)
    }

    override fun onMenuItemClick(it: MenuItem?): Boolean {
        val categories = fragment as CategoriesFragment
        // A null menu item makes !! throw. The search item returns true to mark the click as
        // consumed, and every other item returns false.
        return if (it!!.itemId == R.id.search) {
            categories.navigator.goTo(Screen.McScreen.ProductsScreen.Search)
            true
        } else {
            false
        }
    }
}
