/*
 * Tests the News screen opened from the Other tab, whose pager holds three NewsAdapter lists: All,
 * News and Discounts. The tests add communications to the backend store, then check paging on
 * scroll, refreshing by pull, the sales point filter, a discount's detail and each tab's empty
 * view. tabs() finds the lists by adapter type, so it waits until all three pages exist before the
 * tests use them.
 */
package com.torvifen.fidelity.ui.news

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.fidelity.pull
import com.torvifen.fidelity.ui.all
import com.torvifen.fidelity.ui.dialog
import com.torvifen.fidelity.ui.inTab
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.fidelity.ui.news.list.NewListFragment
import com.torvifen.fidelity.ui.news.list.NewsAdapter
import com.torvifen.fidelity.ui.openOther
import com.torvifen.fidelity.ui.shown
import com.torvifen.fidelity.ui.tap
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import stubs.run.idleUntil
import stubs.run.visibleTexts

class NewsFragmentTest : AppTest() {
    /**
     * moreNews runs once per class, after AppTest has started the backend. It adds communications
     * 10 to 18, each with its id as its position. communication() is also called inside tests to
     * add single items.
     */
    companion object {
        /** Nine more news of Caffè Centrale, newer than the seed's: the All tab (12) and the News tab (10) fill a page. */
        @BeforeClass @JvmStatic
        fun moreNews() = (10..18).forEach { communication(it, it, "FREETEXT", 1) }

        /**
         * Builds a communication whose title and text are derived from its id, linked to one
         * fidelity sales point. The store's list is cast to MutableList so the item can be
         * appended.
         */
        fun communication(id: Int, position: Int, type: String, salesPoint: Int) {
            (backend.store.communications as MutableList<JsonObject>) += JsonParser.parseString("""{"id": $id, "position": $position,
                "communicationType": "$type", "title": "News $id", "text": "Text $id",
                "fidelitySalesPoints": [{"idAppCommunication": $id, "idFidelitySalesPoint": $salesPoint}]}""").asJsonObject
        }
    }

    /** The lists of the tabs All, News and Discounts, once each shows its first load. */
    private fun MainActivity.tabs(): List<RecyclerView> {
        // lateinit lets the polling lambda record the lists it found last, which are then
        // returned.
        lateinit var lists: List<RecyclerView>
        assertTrue(idleUntil {
            // Only lists with a NewsAdapter count, and the destructuring in the tests takes them
            // in view-tree order.
            lists = window.decorView.all().filterIsInstance<RecyclerView>().filter { it.adapter is NewsAdapter }
            lists.size == 3
        })
        return lists
    }

    private fun MainActivity.openNews() = apply { logIn().openOther("News"); assertTrue(inTab(R.id.newsFragment)) }

    @Test
    fun tabsPageTheNewsNewestFirstAndRefresh() {
        val activity = start().openNews()
        val (all, _, discounts) = activity.tabs()
        // Ten rows make the first page. Scrolling to the last row asks for the next page, after
        // which all twelve rows show.
        assertTrue(idleUntil { all.adapter!!.itemCount == 10 })
        all.scrollToPosition(9)
        assertTrue(idleUntil { all.adapter!!.itemCount == 12 })
        // Selecting the third page draws the Discounts list.
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        // The seed holds two discounts, one of them shown as Expired.
        assertTrue(idleUntil { discounts.adapter!!.itemCount == 2 && discounts.shown("Expired") != null })

        // A third discount is added after the first load, so only a refresh can bring it into the
        // list.
        communication(19, 19, "DISCOUNT", 2)
        (discounts.parent as SwipeRefreshLayout).pull()
        // pull() calls the refresh listener directly, after which the count must rise to three.
        assertTrue(idleUntil { discounts.adapter!!.itemCount == 3 })
        assertTrue(idleUntil { discounts.shown("News 19") != null })
    }

    @Test
    fun filterKeepsTheNewsOfTheChosenSalesPoints() {
        val activity = start().openNews()
        activity.tabs()
        activity.findViewById<View>(R.id.filterImageButton).performClick()
        // The sales point is ticked in the filter dialog, and the dialog's apply button is then
        // tapped.
        dialog().tap("Caffè Centrale")
        dialog().tap(activity.getString(R.string.communications_filter_apply))
        // filterSetView shows once a filter is active.
        assertTrue(idleUntil { activity.findViewById<View>(R.id.filterSetView).isShown })
        // The lists are looked up again after filtering, waiting until all three exist.
        val all = activity.tabs().first()
        // All must settle at two items, and the Nuovo orario item must no longer show.
        assertTrue(idleUntil { all.adapter!!.itemCount == 2 })
        assertNull(activity.window.decorView.shown("Nuovo orario"))
    }

    @Test
    fun detailOfADiscountShowsItsSalesPointsAndQrCode() {
        val activity = start().openNews()
        // The Discounts page is selected so that tap can find the discount's title.
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        activity.window.decorView.tap("Cappuccino -20%")
        assertTrue(activity.inTab(R.id.newsDetailFragment))
        // The second sales point's name appearing shows that the detail has loaded its sales
        // points.
        assertTrue(idleUntil { activity.window.decorView.shown("Bottega Nord") != null })
        val texts = activity.window.decorView.visibleTexts()
        assertTrue(texts.containsAll(listOf("Cappuccino -20%", "Caffè Centrale")))
        assertTrue(activity.findViewById<TextView>(R.id.validityTextView).isShown)
        // takeIf keeps the image only while it shows, so a hidden QR code fails the not-null
        // check.
        assertNotNull(activity.findViewById<ImageView>(R.id.qrImageView).takeIf { it.isShown }?.drawable)
    }

    @Test
    fun withoutNewsEachTabShowsItsEmptyView() {
        // The store's list is emptied in place and restored in the finally block, so later tests
        // in the class still see the seed news.
        val news = backend.store.communications as MutableList<JsonObject>
        val saved = news.toList()
        news.clear()
        try {
            val activity = start().openNews()
            activity.tabs().forEachIndexed { tab, list ->
                activity.findViewById<ViewPager>(R.id.viewPager).currentItem = tab
                // FragmentManager finds the NewListFragment that holds this list, and its records
                // stream is read below.
                val records = FragmentManager.findFragment<NewListFragment>(list).getRecords()
                // A finished load with one row of view type 0 is that tab's empty view.
                assertTrue(idleUntil { !records.blockingFirst().isLoading && list.adapter!!.itemCount == 1 && list.adapter!!.getItemViewType(0) == 0 })
                // The refresh spinner must have stopped once the empty result arrived.
                assertTrue(!(list.parent as SwipeRefreshLayout).isRefreshing)
            }
        } finally {
            news += saved
        }
    }
}
