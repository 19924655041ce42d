/*
 * Wraps the NavController of MainActivity's mainActivityNavHost behind a weak reference, looking
 * the controller up again on every call instead of caching it. Once the activity is collected,
 * each method does nothing and the query methods return null.
 */
package com.torvifen.fidelity.navigator

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.main.MainActivity
import java.lang.ref.WeakReference

class MainNavigator(mainActivity: MainActivity) {

    private val activityRef = WeakReference(mainActivity)

    private fun getNavController(): NavController? = activityRef.get()?.findNavController(R.id.mainActivityNavHost)

    fun currentDestination(): Int? = getNavController()?.currentDestination?.id

    fun navigate(destination: Int) {
        getNavController()?.let {
            it.navigate(destination)
        }
    }

    fun navigate(directions: NavDirections) {
        getNavController()?.let {
            it.navigate(directions)
        }
    }

    /**
     * Null means no activity was available, which is distinct from false, the value NavController
     * returns when nothing could be popped.
     */
    fun popBackStack(): Boolean? = getNavController()?.popBackStack()

    fun popBackStack(@IdRes destinationId: Int, inclusive: Boolean): Boolean? = getNavController()?.popBackStack(destinationId, inclusive)
}
