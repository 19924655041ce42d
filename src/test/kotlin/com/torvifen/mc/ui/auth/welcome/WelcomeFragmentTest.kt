/*
 * Covers the two ways in from welcome that need no email login. The try button enters the main
 * screen. The Facebook button's login is answered as the SDK's login activity would answer it,
 * after which the backend holds one customer with that Facebook token.
 */
package com.torvifen.mc.ui.auth.welcome

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.facebook.AccessToken
import com.facebook.internal.FacebookInitProvider
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WelcomeFragmentTest : AppTest() {

    @Test
    fun tryItEntersTheAppWithoutAnAccount() {
        val activity = start()
        assertTrue(activity.at(R.id.welcomeFragment))
        activity.findViewById<View>(R.id.tryItButton).performClick()
        assertTrue(activity.at(R.id.mainFragment))
    }

    @Test
    fun facebookLoginHandsItsTokenToTheBackend() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java) // as Android starts the SDK's provider
        val activity = start()
        assertTrue(activity.at(R.id.welcomeFragment))
        activity.findViewById<View>(R.id.facebookButton).performClick()
        // Facebook's login screen answers with a token, as the SDK's FacebookActivity would
        val started = shadowOf(activity).nextStartedActivityForResult
        // The SDK's login request, read back from the intent the button started.
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")
        val token = AccessToken("fb-token-1", "FACEBOOK_APP_ID_PLACEHOLDER", "fb-user-1", listOf("email"), null, null, null, null, null, null)
        // LoginClient.Result's createTokenResult is not public, so it is called by reflection,
        // statically, with the request and the token, giving the result the SDK reads back.
        val result = Class.forName("com.facebook.login.LoginClient\$Result").declaredMethods
            .first { it.name == "createTokenResult" }.apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        // Sent with RESULT_OK under the key the SDK's login fragment reads.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
        assertTrue(activity.at(R.id.mainFragment))
        // Exactly one customer has the token, so the login made no duplicate.
        assertEquals(1, backend.store.customers.count { it.facebookToken == "fb-token-1" })
    }
}
