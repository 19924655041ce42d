/*
 * Serves one fragment as both a swipe-to-refresh listener and a bottom-navigation reselect
 * listener, each callback casting the fragment to the type it needs.
 */
package unnamed

import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvifen.fidelity.ui.pointsProgram.list.PointProgramsFragment
import com.torvifen.mc.navigator.BottomNavigationFragment
import com.torvifen.mc.navigator.BottomNavigationItem
import com.torvifen.mc.ui.base.BaseFragment

internal class RefreshAndReselectListener(
    private val fragment: BaseFragment
) : SwipeRefreshLayout.OnRefreshListener, BottomNavigationView.OnNavigationItemReselectedListener {
    /**
     * Assumes the fragment is a PointProgramsFragment; any other BaseFragment throws
     * ClassCastException here.
     */
    override fun onRefresh() {
        (fragment as PointProgramsFragment).viewModel.refresh()
    }

    override fun onNavigationItemReselected(menuItem: MenuItem) {
        (fragment as BottomNavigationFragment).run {
            // Reselecting a tab mapped to a GraphItem pops its back stack down to the graph's
            // start destination, which stays; unmapped ids and other items do nothing.
            when (val item = getBottomNavMap()[menuItem.itemId]) {
                is BottomNavigationItem.GraphItem -> {
                    val navHostFragment =
                        fragment.childFragmentManager.findFragmentByTag(item.navHostFragmentTag) as NavHostFragment
                    navHostFragment.navController.run {
                        popBackStack(graph.startDestination, false)
                    }
                }
                else -> Unit
            }
        }
    }
}
