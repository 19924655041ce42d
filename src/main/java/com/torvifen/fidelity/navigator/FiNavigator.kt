/*
 * Routes Screen requests for the whole app to one of two InternalNavigator instances:
 * MainActivity's top-level navigation or MainFragment's nested navigation. init registers activity
 * callbacks, which record MainActivity and attach fragment callbacks to its fragment manager; the
 * fragment callbacks keep a reference to MainFragment only while it is resumed. goTo picks the
 * navigator from where the screen maps in the activity graph. When MainFragment is not ready, goTo
 * parks the screen in pendingScreen, which the next fragment resume replays. Both references are
 * weak, so the singleton never keeps a destroyed activity or fragment alive.
 */
package com.torvifen.fidelity.navigator

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.fidelity.ui.main.MainFragment
import com.torvifen.mc.navigator.INavigator
import com.torvifen.mc.navigator.InternalNavigator
import com.torvifen.mc.navigator.Screen
import java.lang.ref.WeakReference

object FiNavigator: INavigator {
    private var activityRef: WeakReference<InternalNavigator>? = null
    private var fragmentRef: WeakReference<InternalNavigator>? = null
    /**
     * Holds at most one screen, so a later deferral overwrites an earlier one.
     */
    private var pendingScreen: Screen? = null

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            super.onFragmentCreated(fm, f, savedInstanceState)
            if (f is MainFragment) {
                fragmentRef = WeakReference(f)
            }
        }

        // Runs for every resumed fragment, nested ones included, so a pending screen is replayed
        // as soon as MainFragment reports a current destination, whichever resume triggers it.
        // pendingScreen is cleared before goTo so that the same screen is not replayed twice.
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            if (f is MainFragment) {
                fragmentRef = WeakReference(f)
            }

            getFragmentNavigator()?.currentDestination()?.let {
                pendingScreen?.let { screen ->
                    pendingScreen = null

                    this@FiNavigator.goTo(screen)
                }
            }
        }

        // Dropping the reference while MainFragment is paused makes goTo defer fragment-level
        // screens instead of navigating a fragment that is not resumed.
        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            super.onFragmentPaused(fm, f)
            if (f is MainFragment) {
                fragmentRef = null
            }
        }

    }

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is MainActivity) {
                activityRef = WeakReference(activity)
                // The true flag also delivers callbacks for fragments held in child fragment
                // managers.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity is MainActivity) {
                activityRef = null
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

    }

    private fun getActivityNavigator(): InternalNavigator? = activityRef?.get()
    private fun getFragmentNavigator(): InternalNavigator? = fragmentRef?.get()

    override fun mainCurrentDestination(): Int?  {
        return getActivityNavigator()?.currentDestination()
    }

    /**
     * Throws when no MainActivity is registered or it has no current destination. Example: the
     * activity sits on a destination other than mainFragment and the screen maps to mainFragment,
     * so the screen is queued and the activity navigates. Once MainFragment resumes, the replayed
     * goTo finds the activity on mainFragment and hands the screen to the fragment navigator,
     * which navigates only if its destination differs.
     */
    override fun goTo(screen: Screen) {
        val mainActivityCurrent = getActivityNavigator()?.currentDestination() ?: throw Throwable("Missing main activity current destination")
        val mainActivityNext = getActivityNavigator()?.screenToDestination(screen) ?: throw Throwable("Missing main activity next destination")

        if (mainActivityNext != R.id.mainFragment) {
            // Stay on activity

            if (mainActivityCurrent == mainActivityNext) {
                // Nothing should happen
            } else {
                getActivityNavigator()?.navigate(screen)
            }
        } else {
            // Stay on child fragment

            if (mainActivityCurrent != R.id.mainFragment) {
                // Neeeds to change activity
                // Do not call main fragment navigator

                pendingScreen = screen
                getActivityNavigator()?.navigate(screen)
            } else {
                // Stay on activity
                // Call main fragment navigator

                val mainFragmentCurrent = getFragmentNavigator()?.currentDestination() ?: run {
                    // MainFragment is not resumed yet, so the screen is kept for onFragmentResumed
                    // to replay.
                    pendingScreen = screen
                    return
                }
                val mainFragmentNext = getFragmentNavigator()?.screenToDestination(screen) ?: throw Throwable("Missing main fragment next destination")

                if (mainFragmentCurrent == mainFragmentNext) {
                    // Nothing should happen
                } else {
                    getFragmentNavigator()?.navigate(screen)
                }
            }
        }
    }

    override fun navigateToMainScreen() {
        goTo(Screen.FiScreen.HomeScreen.Home)
    }

    override fun navigateToPrepaidAccounts() {
        goTo(Screen.FiScreen.OtherScreen.Credit)
    }

    override fun navigateToSalesPoints() {
        goTo(Screen.FiScreen.AuthScreen.SalesPoints)
    }

    override fun navigateToNewsDetail(communicationId: Long) {
        goTo(Screen.FiScreen.NewsScreen.NewsDetail(communicationId))
    }

    override fun navigateToMpSecondary() {}

    override fun navigateToFiCartAfterOrderCopy() {
        goTo(Screen.McScreen.CartScreen.Cart)
    }

    /**
     * Must run before MainActivity is created; otherwise activityRef stays null and goTo throws.
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }
}
