@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the SDK builds its payment method result internally
package com.torvifen.mc.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import com.stripe.android.model.PaymentMethod
import com.stripe.android.view.PaymentMethodsActivityStarter
import com.torvifen.fidelity.AppTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvifen.fidelity.R
import com.torvifen.fidelity.screen
import com.torvifen.fidelity.ui.all
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.fidelity.ui.main.MainFragment
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.stripe.StripeFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.run.idleUntil
import stubs.run.visibleTexts
import stubs.stripe.ShadowStripe

/** The commerce tests' steps: the main screen's tabs and navigator, and what its current tab shows. */
abstract class CommerceTest : AppTest() {

    /** Stripe's stand-in answers unpaid again after a test that set it (Robolectric keeps its static state). */
    @After
    fun unpaid() = ShadowStripe.reset()

    /**
     * The main fragment is a child of the nav host. This is null until it is attached, which the
     * idle waits allow for.
     */
    fun MainActivity.main(): MainFragment? = supportFragmentManager.findFragmentById(R.id.mainActivityNavHost)
        ?.childFragmentManager?.fragments?.filterIsInstance<MainFragment>()?.firstOrNull()

    /**
     * Returns false, rather than throwing, if the wait ends before the tab becomes that
     * destination.
     */
    fun MainActivity.inTab(destination: Int) = idleUntil { main()?.currentDestination() == destination }

    fun MainActivity.goTo(screen: Screen) = main()!!.navigator.goTo(screen)

    /**
     * Clicks the bottom navigation item by its id.
     */
    fun MainActivity.tab(item: Int) = findViewById<View>(item).performClick()

    fun MainActivity.texts(): List<String> = window.decorView.visibleTexts()

    fun MainActivity.shows(text: String) = idleUntil { texts().any { text in it } }

    /** Logs in, then opens the item from the products of its category. */
    fun MainActivity.openItem(categoryId: String, itemId: String): MainActivity {
        logIn()
        // The navigator calls start from the categories tab, so that tab must be current first.
        tab(R.id.bottom_nav_item_products)
        assertTrue(inTab(R.id.productsCategoriesFragment))
        goTo(Screen.McScreen.ProductsScreen.Products(categoryId, null))
        assertTrue(inTab(R.id.productsFragment))
        goTo(Screen.McScreen.ProductDetailsScreen.ProductDetail(itemId, null))
        return this
    }

    /**
     * Waits for the check mark of a step done and plays it to its end, as a device's drawing does (Robolectric draws
     * nothing, so its animation would never start): the screen then moves on.
     */
    fun MainActivity.playCheck() {
        var check: View? = null
        // The check is kept only once its inner layout is shown. An earlier match would be drawn
        // before the step is done.
        assertTrue(idleUntil { window.decorView.all().firstOrNull { it.id == R.id.animatedCheckView && it.findViewById<View>(R.id.relativeLayout).isShown }.also { check = it } != null })
        // Width and height are coerced to at least 1 because a zero-sized bitmap can't be created.
        // Drawing starts the animation, and one second of main-looper time plays it to its end.
        check!!.draw(Canvas(Bitmap.createBitmap(check!!.width.coerceAtLeast(1), check!!.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Logs in, adds the item from its standard detail, waits for it in the cart tab's count and opens the cart tab. */
    fun MainActivity.addToCart(categoryId: String, itemId: String): MainActivity {
        openItem(categoryId, itemId)
        assertTrue(inTab(R.id.standardFragment) && idleUntil { findViewById<View>(R.id.addToCartButton)?.isShown == true })
        findViewById<View>(R.id.addToCartButton).performClick()
        tabToCart()
        return this
    }

    /** Waits for the one item added in the cart tab's count, then opens the cart tab. */
    fun MainActivity.tabToCart() {
        val nav = main()!!.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // screen() supplies the failure message. A count of exactly 1 holds only when the cart
        // starts empty.
        assertTrue(screen(), idleUntil { nav.getBadge(R.id.bottom_nav_item_cart)?.number == 1 })
        tab(R.id.bottom_nav_item_cart)
        assertTrue(inTab(R.id.cartFragment))
    }

    /** On the Stripe screen shown, chooses a card on the SDK's payment method screen and confirms. */
    fun MainActivity.payByCard() {
        assertTrue(idleUntil { findViewById<View>(R.id.paymentMethodTextView)?.isShown == true })
        fun FragmentManager.all(): List<Any> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        // Fragments of earlier screens may still sit in the managers, so only the resumed one is
        // used.
        val stripe = supportFragmentManager.all().filterIsInstance<StripeFragment>().first { it.isResumed }
        // the SDK's customer look-up can't reach Stripe here: its error comes first, then the card is chosen
        stripe.paymentSessionDataSubject.let { data -> idleUntil(5_000) { data.value is McResult.Error } }
        findViewById<View>(R.id.paymentMethodTextView).performClick()
        // The picker the SDK started is answered directly, in place of a user's choice.
        val started = idleUntil { shadowOf(this).peekNextStartedActivityForResult() != null }.let { shadowOf(this).nextStartedActivityForResult }
        // Only id and type are set, since the confirm step needs nothing more of the card.
        val card = PaymentMethod.Builder().setId("pm_card_visa").setType(PaymentMethod.Type.Card).build()
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtras(PaymentMethodsActivityStarter.Result(card).toBundle()))
        assertTrue(idleUntil { findViewById<View>(R.id.confirmButton)?.isShown == true })
        findViewById<View>(R.id.confirmButton).performClick()
    }
}
