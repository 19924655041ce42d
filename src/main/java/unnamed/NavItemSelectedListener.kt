package unnamed

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvifen.mc.navigator.BottomNavigationFragment
import com.torvifen.mc.navigator.BottomNavigationItem

/** Bottom navigation: a graph item shows its tab, a screen item goes to its screen, a back item goes back. */
internal class NavItemSelectedListener(
    private val fragment: BottomNavigationFragment
) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean =
        when (val item = fragment.getBottomNavMap()[menuItem.itemId]) {
            is BottomNavigationItem.GraphItem -> { fragment.selectBottomNavItem(item.bottomNavigationItemId); true }
            is BottomNavigationItem.ScreenItem -> { fragment.navigator.goTo(item.screen); false }
            is BottomNavigationItem.BackItem -> { fragment.activity?.onBackPressed(); false }
            null -> false
        }
}
