/*
 * Gives each bottom navigation tab its own nav host fragment and tag. create copies the arguments
 * that NavHostFragment.create builds for a graph, so this subclass starts that same graph.
 */
package com.torvifen.mc.navigator

import androidx.annotation.NavigationRes
import androidx.navigation.fragment.NavHostFragment

// Lets the parent BottomNavigationFragment process its pending queue whenever this host becomes visible
class CustomNavHostFragment : NavHostFragment() {

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            (parentFragment as? BottomNavigationFragment)?.processPendingQueue()
        }
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as? BottomNavigationFragment)?.processPendingQueue()
    }

    companion object {
        fun create(@NavigationRes graphResId: Int): CustomNavHostFragment {
            // Serves only to build the graph arguments; this instance is never attached.
            val navHostFragment: NavHostFragment = NavHostFragment.create(graphResId)
            val customNavHostFragment = CustomNavHostFragment()

            navHostFragment.arguments?.let { customNavHostFragment.arguments = it }

            return customNavHostFragment
        }

        /**
         * Each item id gets a distinct tag, e.g. id 7 gives bottomNavigation#7.
         */
        fun getFragmentTag(bottomNavigationItemId: Int): String =
            "bottomNavigation#$bottomNavigationItemId"
    }
}
