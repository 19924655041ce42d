/*
 * Catalogue tests run from login: the sales point's categories, a category's products and prices,
 * search, and the product detail with its SKU, quantity, stock and options. Each test starts from
 * categories(), which logs in and switches the bottom navigation to products. open taps a text and
 * waits for the tab's new destination. search sets a query on the toolbar's search view, either
 * submitting it or only typing it.
 */
package com.torvifen.mc.ui.products

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.fidelity.main
import com.torvifen.fidelity.screen
import com.torvifen.fidelity.shown
import com.torvifen.fidelity.tabAt
import com.torvifen.fidelity.tap
import com.torvifen.fidelity.waitText
import com.torvifen.fidelity.withText
import com.torvifen.fidelity.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.run.idleUntil

/** The catalogue: categories (with the change of sales point), products, search and product detail. */
class CatalogueTest : AppTest() {

    private fun categories() = start().logIn().apply {
        // Selecting the products item on the bottom navigation switches the tab, and tabAt then
        // waits for the categories destination.
        main!!.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.bottom_nav_item_products
        assertTrue(tabAt(R.id.productsCategoriesFragment))
    }

    private fun MainActivity.open(text: String, destination: Int) {
        // A text that never appears gives null here, and the non-null assertion then fails the
        // test.
        shown!!.waitText(text)!!.tap()
        assertTrue(tabAt(destination))
    }

    private fun MainActivity.search(query: String, submit: Boolean) =
        (shown!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search).actionView as SearchView).setQuery(query, submit)

    @Test
    fun categoriesOfTheBuyFromSalesPoint() {
        val activity = categories()
        // Pasticceria must be among the categories of the sales point to buy from.
        assertNotNull(activity.shown!!.waitText("Pasticceria"))
        // one sales point to buy from: the header shows no sales point to change
        assertEquals(View.INVISIBLE, activity.shown!!.requireView().findViewById<View>(R.id.iconSalesPoint).visibility)
    }

    @Test
    fun aCategoryShowsItsProductsWithTheirPrices() {
        val activity = categories()
        activity.open("Caffetteria", R.id.productsFragment)
        // The price is read from the row that holds the name, so it belongs to Espresso and not to
        // another product.
        val espresso = activity.shown!!.waitText("Espresso")!!.parent as View
        assertEquals("€1.20", espresso.findViewById<TextView>(R.id.priceTextView).text.toString())
        assertNotNull(activity.shown!!.view!!.withText("Cappuccino"))
        // The item labelled as off the list must not appear in the category.
        assertNull(activity.shown!!.view!!.withText("Ginseng (fuori listino)"))
    }

    @Test
    fun searchShowsPastSearchesAndFindsProducts() {
        val activity = categories()
        // performIdentifierAction opens the search as if the toolbar item had been pressed.
        activity.shown!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.search, 0)
        assertTrue(activity.tabAt(R.id.productsSearchProductsFragment))
        activity.search("Cornetto", true)
        assertTrue(activity.tabAt(R.id.productsFragment))
        assertNotNull(activity.shown!!.waitText("Cornetto"))
        // Back returns from the results to the search page.
        activity.onBackPressed()
        assertTrue(activity.tabAt(R.id.productsSearchProductsFragment))
        // A partial query typed without submitting must list Cornetto again.
        activity.search("Corn", false)
        assertNotNull(activity.screen(), activity.shown!!.waitText("Cornetto"))
        activity.search("Pizza", false)
        // Pizza matches nothing, so Cornetto must disappear from the page.
        assertTrue(idleUntil { activity.shown!!.view!!.withText("Cornetto") == null })
    }

    @Test
    fun searchWithNoResultShowsNoProduct() {
        val activity = categories()
        activity.shown!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.search, 0)
        assertTrue(activity.tabAt(R.id.productsSearchProductsFragment))
        activity.search("Pizza", true)
        assertTrue(activity.tabAt(R.id.productsFragment))
        // The wait lasts until the spinner stops refreshing, so an absent product means an empty
        // result and not a list still loading.
        assertTrue(idleUntil { activity.shown!!.requireView().findViewById<View>(R.id.loadingSpinner).let { !(it as androidx.swiperefreshlayout.widget.SwipeRefreshLayout).isRefreshing } })
        assertNull(activity.shown!!.view!!.withText("Espresso"))
    }

    @Test
    fun productDetailShowsTheProductAndAddsItToTheCart() {
        val activity = categories()
        activity.open("Caffetteria", R.id.productsFragment)
        activity.open("Espresso", R.id.productDetailFragment)
        val detail = activity.shown!!
        assertNotNull(activity.screen(), detail.waitText("Espresso"))
        detail.requireView().findViewById<View>(R.id.addToCartButton).performClick()
        val nav = activity.main!!.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Adding one espresso must put a badge of 1 on the cart item of the bottom navigation.
        assertTrue(idleUntil { nav.getBadge(R.id.bottom_nav_item_cart)?.number == 1 })
    }

    @Test
    fun productDetailChoosesTheSkuAndTheQuantity() {
        val activity = categories()
        activity.open("Caffetteria", R.id.productsFragment)
        activity.open("Cappuccino", R.id.productDetailFragment)
        val detail = activity.shown!!
        assertNotNull(activity.screen(), detail.waitText("Cappuccino"))
        detail.requireView().findViewById<View>(R.id.addToCartButton).performClick()
        // Cappuccino asks for a feature choice, so adding it opens the features dialog instead of
        // going straight to the cart.
        assertTrue(activity.screen(), idleUntil { activity.main!!.currentDestination() == R.id.productDetailFeaturesDialog })
        assertTrue(activity.screen(), idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.withText("Grande") != null })
        ShadowDialog.getLatestDialog().window!!.decorView.withText("Grande")!!.tap()
        // Choosing Grande must change the detail page's price to €2.00.
        assertTrue(activity.screen(), idleUntil { detail.view?.findViewById<TextView>(R.id.priceTextView)?.text.toString() == "€2.00" })
        // Back closes the features dialog before the quantity field is tapped.
        activity.onBackPressed()
        detail.requireView().findViewById<View>(R.id.quantityTextView).performClick()
        assertTrue(activity.screen(), idleUntil { activity.main!!.currentDestination() == R.id.productDetailQuantityPickerDialog })
    }

    @Test
    fun productOutOfStockCannotBeAdded() {
        val activity = categories()
        activity.open("Pasticceria", R.id.productsFragment)
        activity.open("Torta della nonna", R.id.productDetailFragment)
        val detail = activity.shown!!
        assertNotNull(activity.screen(), detail.waitText("Torta della nonna"))
        detail.requireView().findViewById<View>(R.id.addToCartButton).performClick()
        val title = activity.getString(R.string.detail_no_stock_title)
        // An out-of-stock product answers the add button with the no-stock dialog.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.withText(title) != null })
    }

    @Test
    fun productDetailAddsAndRemovesOptions() {
        val activity = categories()
        activity.open("Caffetteria", R.id.productsFragment)
        activity.open("Espresso", R.id.productDetailFragment)
        val detail = activity.shown!!
        assertNotNull(activity.screen(), detail.waitText("€1.20"))
        detail.requireView().findViewById<View>(R.id.optionsTextView).performClick()
        assertTrue(activity.screen(), activity.tabAt(R.id.productDetailOptionsFragment))
        assertNotNull(activity.screen(), activity.shown!!.waitText("+ Latte di soia"))
        // Adding the soy milk option must raise the price from €1.20 to €1.50.
        activity.shown!!.view!!.withText("+ Latte di soia")!!.tap()
        activity.onBackPressed()
        assertTrue(activity.tabAt(R.id.productDetailFragment))
        assertNotNull(activity.screen(), activity.shown!!.waitText("€1.50"))
        activity.shown!!.requireView().findViewById<View>(R.id.removeImageView).performClick()
        // Removing the option must bring the price back to €1.20.
        assertNotNull(activity.screen(), activity.shown!!.waitText("€1.20"))
    }

    @Test
    fun theOptionTabsAreOneSetWhenThePageResumes() {
        val activity = categories()
        activity.open("Caffetteria", R.id.productsFragment)
        activity.open("Espresso", R.id.productDetailFragment)
        assertNotNull(activity.screen(), activity.shown!!.waitText("€1.20"))
        activity.shown!!.requireView().findViewById<View>(R.id.optionsTextView).performClick()
        assertTrue(activity.screen(), activity.tabAt(R.id.productDetailOptionsFragment))
        val tabs = activity.shown!!.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // The tab count is taken before pausing; the same count after resuming shows that the
        // option tabs were not added a second time.
        val count = tabs.tabCount
        controller.pause().resume() // a window over the app, then the app again
        assertEquals(count, tabs.tabCount)
    }
}
