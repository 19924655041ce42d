package com.torvifen.mc.ui.itemDetail

import com.torvifen.mc.ui.CommerceTest
import org.junit.Assert.assertTrue
import org.junit.Test

class ItemDetailTest : CommerceTest() {

    @Test
    fun aStandardItemOpensByItsTypeAndGoesToTheCart() {
        val activity = start().addToCart("cat-coffee", "item-espresso")
        assertTrue(activity.shows("Espresso") && activity.shows("€1.20"))
    }
}
