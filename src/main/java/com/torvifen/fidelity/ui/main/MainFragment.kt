/*
 * Runs the bottom-navigation main screen on top of BottomNavigationFragment. It names the tab bar
 * and container views and supplies bottomNavMap. For any Screen it answers three questions: which
 * tab it belongs to, which destination id it is, and which queue of pop and navigate steps reaches
 * it. McCoreDestination resolves core screens first for destinations and last for queues, and the
 * fidelity screens are handled in between. On each resume it reads the cart size from
 * MainViewModel and sets or clears the cart tab's badge.
 */
package com.torvifen.fidelity.ui.main

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvifen.fidelity.R
import com.torvifen.fidelity.navigator.bottomNavMap
import com.torvifen.fidelity.ui.content.content.ContentFragmentDirections
import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountsFragmentDirections
import com.torvifen.fidelity.ui.home.HomeFragmentDirections
import com.torvifen.fidelity.ui.news.OtherNewsFragmentDirections
import com.torvifen.fidelity.ui.other.FiOtherFragmentDirections
import com.torvifen.fidelity.ui.pointsProgram.list.PointProgramsFragmentDirections
import com.torvifen.fidelity.ui.salesPoints.OtherSalesPointsFragmentDirections
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.navigator.BottomNavigationFragment
import com.torvifen.mc.navigator.BottomNavigationMap
import com.torvifen.mc.navigator.McCoreDestination
import com.torvifen.mc.navigator.NavQueueAction
import com.torvifen.mc.navigator.Screen
import androidx.navigation.NavDirections
import com.torvifen.mc.ui.productDetail.QuantityPickerDialogArgs
import com.torvifen.mc.ui.productDetail.feature.FeaturesDialogArgs

/** The main screen: one tab a graph of [bottomNavMap]; the cart tab shows the cart's size. */
class MainFragment : BottomNavigationFragment(R.layout.fragment_main) {

    /**
     * Looked up on first use, which here is onResume.
     */
    val viewModel by lazy { getViewModel(MainViewModel::class) }

    override fun getBottomNavigationViewId(): Int = R.id.bottomNavigationView

    override fun getFragmentContainerViewId(): Int = R.id.mainFragmentContainerView

    override fun getBottomNavMap(): BottomNavigationMap = bottomNavMap

    override fun isReplacingNavHostFragments(): Boolean = false

    /**
     * Each resume reads cartSize once more and moves to the main thread before touching the badge
     * view.
     */
    override fun onResume() {
        super.onResume()
        viewModel.cartSize
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { size ->
                view?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.run {
                    // Only a positive size shows a badge with its number, for example 3 shows 3;
                    // zero or below removes the badge.
                    if (size.signum() > 0) getOrCreateBadge(R.id.bottom_nav_item_cart).number = size.toInt()
                    else removeBadge(R.id.bottom_nav_item_cart)
                }
            }
    }

    /**
     * Product details go to the products tab when opened from products and to the cart tab
     * otherwise. Anything unmatched falls to the other tab.
     */
    override fun screenToBottomNavigationItemId(screen: Screen): Int = when (screen) {
        is Screen.FiScreen.HomeScreen -> R.id.bottom_nav_item_home
        is Screen.McScreen.ProductsScreen -> R.id.bottom_nav_item_products
        is Screen.McScreen.ProductDetailsScreen ->
            if (screen.isFromProducts) R.id.bottom_nav_item_products else R.id.bottom_nav_item_cart
        is Screen.McScreen.CartScreen -> R.id.bottom_nav_item_cart
        is Screen.McScreen.OrdersScreen -> R.id.bottom_nav_item_orders
        else -> R.id.bottom_nav_item_other
    }

    /**
     * McCoreDestination's mapping comes first, and this when runs only when that mapping returns
     * null. Unknown screens end at otherFragment.
     */
    override fun screenToDestination(screen: Screen): Int = McCoreDestination.screenToDestination(screen) ?: when (screen) {
        is Screen.FiScreen.HomeScreen.Home -> R.id.homeFragment
        is Screen.FiScreen.HomeScreen.SalesPointContact -> R.id.homeContactDialog
        is Screen.FiScreen.GalleryScreen.Gallery -> R.id.galleryFragment
        is Screen.FiScreen.SalesPointsScreen.SalesPoints -> R.id.salesPointsFragment
        is Screen.FiScreen.SalesPointsScreen.SalesPointDetail -> R.id.salesPointDetailFragment
        is Screen.FiScreen.NewsScreen.News -> R.id.newsFragment
        is Screen.FiScreen.NewsScreen.NewsDetail -> R.id.newsDetailFragment
        is Screen.FiScreen.OtherScreen.MyId -> R.id.myIdFragment
        is Screen.FiScreen.OtherScreen.Credit -> R.id.prepaidAccountsFragment
        is Screen.FiScreen.OtherScreen.CreditTransactions -> R.id.prepaidAccountTransactionsFragment
        is Screen.FiScreen.OtherScreen.Content -> R.id.contentFragment
        is Screen.FiScreen.OtherScreen.ContentItem -> R.id.contentItemFragment
        is Screen.FiScreen.OtherScreen.PointsPrograms -> R.id.pointProgramsFragment
        is Screen.FiScreen.OtherScreen.PointProgramDetail -> R.id.pointsProgramDetailFragment
        is Screen.McScreen.OtherScreen.DeleteAccount -> R.id.deleteAccountFragment
        is Screen.McScreen.ProductDetailsScreen.ProductDetailFeatures -> R.id.productDetailFeaturesDialog
        is Screen.McScreen.ProductDetailsScreen.ProductDetailQuantityPicker -> R.id.productDetailQuantityPickerDialog
        is Screen.McScreen.ProductDetailsScreen.ProductDetailOptions -> R.id.productDetailOptionsFragment
        is Screen.McScreen.ProductDetailsScreen.ProductDetailGallery -> R.id.productDetailGalleryFragment
        else -> R.id.otherFragment
    }

    /**
     * Builds the ordered steps that reach a screen from the current destination. Screens of the
     * Other tab first pop back to otherFragment, keeping it, and then take its action, so a second
     * visit does not stack on top of the first.
     */
    override fun screenToNavQueue(screen: Screen): List<NavQueueAction> {
        // Without a current destination 0 is used, which matches no resource id; only the
        // NewsDetail branch and the core fallback read this value.
        val current = currentDestination() ?: 0
        // For example, from myIdFragment the Credit screen pops myId so otherFragment is on top,
        // then navigates to credit, leaving other then credit on the stack.
        fun fromOther(directions: NavDirections) =
            listOf(NavQueueAction.pop(R.id.otherFragment, false), NavQueueAction.navigate(directions, null))
        // the older product detail's screens: destinations of its graph, without actions
        fun toDestination(destination: Int, args: Bundle) = listOf(NavQueueAction.navigate(object : NavDirections {
            // getActionId returns a destination id, which NavController.navigate also accepts in
            // place of an action, so the args go straight to that destination.
            override fun getActionId() = destination
            override fun getArguments() = args
        }, null))
        // Home and Other only pop to their tab's root, non-inclusively, so a root already on top
        // stays where it is. The detail screens use the action of their list screen, which
        // requires that list to be the current destination; NavController throws when the action
        // is not found there.
        return when (screen) {
            is Screen.FiScreen.HomeScreen.Home -> listOf(NavQueueAction.pop(R.id.homeFragment, false))
            is Screen.FiScreen.HomeScreen.SalesPointContact ->
                listOf(NavQueueAction.navigate(HomeFragmentDirections.actionHomeToContactDialog(screen.reason), null))
            is Screen.FiScreen.OtherScreen.Other -> listOf(NavQueueAction.pop(R.id.otherFragment, false))
            is Screen.FiScreen.GalleryScreen.Gallery -> fromOther(FiOtherFragmentDirections.actionOtherToGallery())
            is Screen.FiScreen.SalesPointsScreen.SalesPoints -> fromOther(FiOtherFragmentDirections.actionOtherToSalesPoints())
            is Screen.FiScreen.SalesPointsScreen.SalesPointDetail -> listOf(NavQueueAction.navigate(
                OtherSalesPointsFragmentDirections.actionSalesPointsToSalesPointDetail(screen.salesPointId), null))
            is Screen.FiScreen.NewsScreen.News -> fromOther(FiOtherFragmentDirections.actionOtherToNews())
            is Screen.FiScreen.NewsScreen.NewsDetail -> {
                val detail = NavQueueAction.navigate(OtherNewsFragmentDirections.actionNewsToNewsDetail(screen.communicationId), null)
                // From newsFragment it is one step. Otherwise it pops to other, opens news and
                // then the detail, so back returns to news; for example, from myIdFragment this
                // gives three actions.
                if (current == R.id.newsFragment) listOf(detail) else fromOther(FiOtherFragmentDirections.actionOtherToNews()) + detail
            }
            is Screen.FiScreen.OtherScreen.MyId -> fromOther(FiOtherFragmentDirections.actionOtherToMyId())
            is Screen.FiScreen.OtherScreen.Credit -> fromOther(FiOtherFragmentDirections.actionOtherToCredit())
            is Screen.FiScreen.OtherScreen.CreditTransactions -> listOf(NavQueueAction.navigate(
                PrepaidAccountsFragmentDirections.actionPrepaidAccountsToTransactions(screen.prepaidAccountId), null))
            is Screen.FiScreen.OtherScreen.Content -> fromOther(FiOtherFragmentDirections.actionOtherToContent(screen.contentId))
            is Screen.FiScreen.OtherScreen.ContentItem -> listOf(NavQueueAction.navigate(
                ContentFragmentDirections.actionContentToContentItem(screen.contentItemId), null))
            is Screen.FiScreen.OtherScreen.PointsPrograms -> fromOther(FiOtherFragmentDirections.actionOtherToPointsPrograms())
            is Screen.FiScreen.OtherScreen.PointProgramDetail -> listOf(NavQueueAction.navigate(
                PointProgramsFragmentDirections.actionPointProgramsFragmentToPointsProgramDetailFragment(screen.pointsProgramId), null))
            is Screen.McScreen.ProfileScreen.Profile -> fromOther(FiOtherFragmentDirections.actionOtherToProfile())
            is Screen.McScreen.OtherScreen.DeleteAccount -> fromOther(FiOtherFragmentDirections.actionOtherFragmentToDeleteAccountFragment())
            is Screen.McScreen.ProductDetailsScreen.ProductDetailFeatures ->
                toDestination(R.id.productDetailFeaturesDialog, FeaturesDialogArgs(screen.addingToCart).toBundle())
            is Screen.McScreen.ProductDetailsScreen.ProductDetailQuantityPicker ->
                toDestination(R.id.productDetailQuantityPickerDialog, QuantityPickerDialogArgs(screen.addingToCart).toBundle())
            is Screen.McScreen.ProductDetailsScreen.ProductDetailOptions -> toDestination(R.id.productDetailOptionsFragment, Bundle())
            is Screen.McScreen.ProductDetailsScreen.ProductDetailGallery -> toDestination(R.id.productDetailGalleryFragment, Bundle())
            else -> McCoreDestination.screenToNavQueue(screen, current)
        }
    }
}
