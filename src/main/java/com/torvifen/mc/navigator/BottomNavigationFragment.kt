/*
 * Hosts one nav host fragment per graph item of the bottom navigation map inside a single child
 * container. Exactly one host is kept visible (shown or attached) and primary, while the rest are
 * hidden or detached. Visited tabs are tracked in lateralBackStack as menu item ids. Tab switches
 * and back presses both swap hosts in one transaction, update currentNavController and check the
 * new top menu item. navigate maps a Screen to a tab plus a list of queued actions: on the current
 * tab these run at once, otherwise they wait in pendingQueue until processPendingQueue runs them.
 * initBottomNavigation needs the view to exist; it creates missing hosts, restores visibility,
 * installs listeners and offers the activity intent as a deep link.
 */
package com.torvifen.mc.navigator

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvifen.mc.ui.base.BaseFragment
import unnamed.RefreshAndReselectListener
import unnamed.NavItemSelectedListener

abstract class BottomNavigationFragment(@LayoutRes layoutResId: Int) :
    BaseFragment(layoutResId),
    InternalNavigator {

    @IdRes
    abstract fun getBottomNavigationViewId(): Int

    /**
     * Must name a FragmentContainerView in this layout; onViewCreated checks it, and every nav
     * host is added to it.
     */
    @IdRes
    abstract fun getFragmentContainerViewId(): Int

    abstract fun getBottomNavMap(): BottomNavigationMap

    /**
     * True makes every swap use attach/detach, so inactive hosts lose their views; false uses
     * show/hide, so inactive hosts keep them.
     */
    abstract fun isReplacingNavHostFragments(): Boolean

    /**
     * The returned id must map to a GraphItem with an existing host, or selectBottomNavItem throws
     * when navigate switches tabs.
     */
    abstract fun screenToBottomNavigationItemId(screen: Screen): Int

    /**
     * Actions run in list order against whichever NavController is current when they execute.
     */
    abstract fun screenToNavQueue(screen: Screen): List<NavQueueAction>

    private companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Points at the visible host's controller; replaced on every tab switch and every lateral back
     * pop.
     */
    private val currentNavController: MutableLiveData<NavController> = MutableLiveData()

    /**
     * Null until initBottomNavigation makes a host current, for example when the map has no
     * default id.
     */
    val navController: NavController?
        get() = currentNavController.value

    /**
     * Registered in onCreate and enabled only between onResume and onPause.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                // With more than one visited tab, back returns to the previous tab: a stack of
                // [home, search] shows home and leaves [home].
                lateralBackStack.size > 1 -> {
                    // Both ids must map to GraphItems whose hosts exist under their tags;
                    // otherwise the back handler throws.
                    val currentNavItem = getBottomNavMap()[lateralBackStack.last()] as? BottomNavigationItem.GraphItem
                        ?: throw Throwable("Missing current graph item")

                    val currentNavHost = childFragmentManager.findNavHostFragment(currentNavItem.navHostFragmentTag)
                        ?: throw Throwable("Missing current fragment")

                    val newNavItem = getBottomNavMap()[lateralBackStack[lateralBackStack.lastIndex - 1]] as? BottomNavigationItem.GraphItem
                        ?: throw Throwable("Missing previous graph item")

                    val newNavHost = childFragmentManager.findNavHostFragment(newNavItem.navHostFragmentTag)
                        ?: throw Throwable("Missing previous fragment")

                    // The new host is made visible and primary, and the old one is hidden, in a
                    // single reordering-allowed commit.
                    childFragmentManager
                        .beginTransaction()
                        .apply {
                            if (isReplacingNavHostFragments())
                                attach(newNavHost)
                            else
                                show(newNavHost)
                        }
                        .setPrimaryNavigationFragment(newNavHost)
                        .apply {
                            if (isReplacingNavHostFragments())
                                detach(currentNavHost)
                            else
                                hide(currentNavHost)
                        }
                        .setReorderingAllowed(true)
                        .commit()

                    // commit is asynchronous, but the controller switches immediately, so later
                    // navigate calls already target the new tab.
                    currentNavController.value = newNavHost.navController
                    lateralBackStack.removeAt(lateralBackStack.lastIndex)
                    // After the departed tab is dropped, the new top is the tab now shown, and its
                    // menu item gets checked.
                    getBottomNavigationView().menu.findItem(lateralBackStack.last())?.isChecked = true
                }
                else -> {
                    // With one tab left, the callback disables itself so the activity's
                    // onBackPressed reaches the next handler instead of coming back here; onResume
                    // enables it again.
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        }
    }

    /**
     * Switches to the tab with this menu id and returns at once if it is already on top. Throws if
     * either id lacks a GraphItem or a host fragment.
     */
    internal fun selectBottomNavItem(@IdRes navItemId: Int) {
        val newNavItem = getBottomNavMap()[navItemId] as? BottomNavigationItem.GraphItem ?: throw Throwable("no graph selected")

        val currentNavItem = getBottomNavMap()[lateralBackStack.last()] as? BottomNavigationItem.GraphItem ?: throw Throwable("no old graph selected")

        // Equality compares only bottomNavigationItemId.
        if (newNavItem == currentNavItem) return // early exit

        val newNavHost = childFragmentManager.findNavHostFragment(newNavItem.navHostFragmentTag) ?: throw Throwable("no frag selected")

        val currentNavHost = childFragmentManager.findNavHostFragment(currentNavItem.navHostFragmentTag) ?: throw Throwable("no old frag selected")

        currentNavController.value = newNavHost.navController

        childFragmentManager
            .beginTransaction()
            .apply {
                if (isReplacingNavHostFragments())
                    attach(newNavHost)
                else
                    show(newNavHost)
            }
            .setPrimaryNavigationFragment(newNavHost)
            .apply {
                if (isReplacingNavHostFragments())
                    detach(currentNavHost)
                else
                    hide(currentNavHost)
            }
            .setReorderingAllowed(true)
            .commit()

        // Moves the id to the top without duplicating it: a stack of [A, B, C] becomes [B, C, A]
        // when A is selected.
        val index = lateralBackStack.indexOf(newNavItem.bottomNavigationItemId)
        if (index != -1) lateralBackStack.removeAt(index)
        lateralBackStack.add(newNavItem.bottomNavigationItemId)
        getBottomNavigationView().menu.findItem(lateralBackStack.last())?.isChecked = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added without a lifecycle owner, so onDestroy has to remove it by hand.
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        // Each creation starts with no tab history and no pending actions, so initBottomNavigation
        // seeds the default tab.
        lateralBackStack.clear()
        pendingQueue.clear()
    }

    override fun onDestroy() {
        backPressedCallback.remove()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails fast if the layout lacks the container that every nav host is added to.
        if (this.view?.findViewById<FragmentContainerView>(getFragmentContainerViewId()) == null) throw Throwable("Missing fragment container view")
        // On a fresh start, setup runs here; on restore, onViewStateRestored runs it so restored
        // hosts are found by tag rather than recreated.
        if (savedInstanceState == null) initBottomNavigation()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            initBottomNavigation()
        }
    }

    /**
     * Makes the host for the top of lateralBackStack visible and primary and every other graph
     * host hidden or detached, creating any missing host first.
     */
    fun initBottomNavigation() {

        // The stack is seeded only when it is empty; if the map has no default id, no host becomes
        // current.
        if (lateralBackStack.isEmpty()) {
            getBottomNavMap().defaultBottomNavigationItemId?.let {
                getBottomNavigationView().menu.findItem(it)?.isChecked = true
                lateralBackStack.add(it)
            }
        }

        getBottomNavMap().getGraphItems().forEach { navItem ->
            val fragment = childFragmentManager.getOrCreateNavHostFragment(navItem.navHostFragmentTag, navItem.graphId, getFragmentContainerViewId())
            // commitNow applies each change before the next host or the deep-link pass looks at
            // the fragments.
            if (lateralBackStack.lastOrNull() == navItem.bottomNavigationItemId) {
                currentNavController.value = fragment.navController
                if (isReplacingNavHostFragments())
                    childFragmentManager
                        .beginTransaction()
                        .attach(fragment)
                        .setPrimaryNavigationFragment(fragment)
                        .commitNow()
                else
                    childFragmentManager
                        .beginTransaction()
                        .show(fragment)
                        .setPrimaryNavigationFragment(fragment)
                        .commitNow()
            } else {
                if (isReplacingNavHostFragments())
                    childFragmentManager
                        .beginTransaction()
                        .detach(fragment)
                        .commitNow()
                else
                    childFragmentManager
                        .beginTransaction()
                        .hide(fragment)
                        .commitNow()
            }
        }
        // Listeners are installed after all hosts exist; each receives this fragment.
        getBottomNavigationView().setOnNavigationItemSelectedListener(NavItemSelectedListener(this))
        getBottomNavigationView().setOnNavigationItemReselectedListener(RefreshAndReselectListener(this))

        // handle deeplinks
        activity?.intent?.let {
            // Every graph host in map order is offered the same intent, and the loop does not stop
            // at the first host that handles it.
            getBottomNavMap().getGraphItems().forEach { navItem ->
                val fragment = childFragmentManager.getOrCreateNavHostFragment(navItem.navHostFragmentTag, navItem.graphId, getFragmentContainerViewId())

                if (fragment.navController.handleDeepLink(it))
                    if (getBottomNavigationView().selectedItemId != navItem.bottomNavigationItemId)
                        getBottomNavigationView().selectedItemId = fragment.navController.graph.id
            }
        }
    }

    /**
     * Runs the actions in order on the current controller. Each action is skipped while
     * navController is null, and an empty list does nothing.
     */
    private fun executeNavQueue(screens: List<NavQueueAction>) {
        if (screens.any()) {
            screens.forEach { screen ->
                when (screen) {
                    is NavQueueAction.Destination -> navController?.navigate(screen.destination)
                    is NavQueueAction.Direction -> navController?.navigate(screen.direction)
                    is NavQueueAction.Pop -> navController?.popBackStack(screen.destination, screen.inclusive)
                }
            }
        }
    }

    /**
     * Looked up on each call; throws before the view exists or after it is destroyed.
     */
    private fun getBottomNavigationView(): BottomNavigationView = view?.findViewById<BottomNavigationView>(getBottomNavigationViewId()) ?: throw Throwable("Missing bottom navigation view")

    /**
     * Menu ids of visited tabs in visit order, each present at most once; the last entry is the
     * visible tab.
     */
    private val lateralBackStack: ArrayList<Int> = ArrayList()

    /**
     * Filled by navigate when the target tab differs from the current one; run and cleared by
     * processPendingQueue.
     */
    private val pendingQueue: ArrayList<NavQueueAction> = ArrayList()

    /**
     * Null when no fragment has the tag or that fragment is not a CustomNavHostFragment.
     */
    private fun FragmentManager.findNavHostFragment(tag: String?): CustomNavHostFragment? = findFragmentByTag(tag) as? CustomNavHostFragment

    private fun FragmentManager.getOrCreateNavHostFragment(
        tag: String,
        @NavigationRes navGraphId: Int,
        @IdRes containerId: Int,
    ): CustomNavHostFragment =
        findNavHostFragment(tag) ?: CustomNavHostFragment.create(navGraphId).also {
            // commitNow makes the new host findable by tag before the caller's next transaction.
            beginTransaction().add(containerId, it, tag).commitNow()
        }

    /**
     * Uses whichever controller is current, so it only reaches the intended tab once the switch
     * has made that tab current.
     */
    fun processPendingQueue() {
        executeNavQueue(pendingQueue)
        pendingQueue.clear()
    }

    override fun currentDestination(): Int? = navController?.currentDestination?.id

    override fun navigate(screen: Screen) {
        // The current tab is read from the view's selected item, not from lateralBackStack.
        val currentNavId = getBottomNavigationView().selectedItemId
        val newNavId = screenToBottomNavigationItemId(screen)
        val queue = screenToNavQueue(screen)

        when (currentNavId) {
            newNavId -> {
                executeNavQueue(queue)
            }
            else -> {
                // Replaces any earlier pending actions; selectBottomNavItem itself does not run
                // them.
                pendingQueue.clear()
                pendingQueue.addAll(queue)
                selectBottomNavItem(newNavId)
            }
        }
    }
}
