package com.torvifen.mc.ui.auth.welcome

import android.view.View
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import org.junit.Assert.assertTrue
import org.junit.Test

class WelcomeFragmentTest : AppTest() {

    @Test
    fun tryItEntersTheAppWithoutAnAccount() {
        val activity = start()
        assertTrue(activity.at(R.id.welcomeFragment))
        activity.findViewById<View>(R.id.tryItButton).performClick()
        assertTrue(activity.at(R.id.mainFragment))
    }
}
