/*
 * Checks that a push message received by McFirebaseMessagingService posts one notification on a
 * registered channel, and that handing the notification's content intent to the running
 * MainActivity opens the screen for the message type. It also checks that a new push token reaches
 * the backend's device records. Each case starts the app and logs in before the service is
 * touched.
 */
package com.torvifen.mc.ui.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.fidelity.main
import com.torvifen.fidelity.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubs.run.idleUntil

class McFirebaseMessagingServiceTest : AppTest() {

    /**
     * Built lazily on first use, so the service is created only after each test has started the
     * app and logged in; create() runs the service's onCreate before any message is delivered.
     */
    private val service by lazy { Robolectric.buildService(McFirebaseMessagingService::class.java).create().get() }

    /** The service receives [data]; tapping its notification brings the running app to the screen it opens. */
    private fun tapNotificationOf(vararg data: Pair<String, String>): MainActivity {
        val activity = start().logIn()
        // The map built with + lets the given pairs override the default title and message.
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("title" to "Caffè", "message" to "Ciao") + data).build())
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertTrue(manager.getNotificationChannel(notification.channelId) != null)
        // onNewIntent is not public, so reflection delivers the PendingIntent's saved intent to
        // the same activity, as a tap on the notification would while the app is running.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, shadowOf(notification.contentIntent).savedIntent))
        return activity
    }

    /**
     * Polls until the navigation destination equals the given id and returns the Boolean that the
     * tests assert.
     */
    private fun MainActivity.opens(destination: Int) = idleUntil { main?.currentDestination() == destination }

    @Test
    fun communicationOpensTheNewsDetail() =
        assertTrue(tapNotificationOf("type" to "COMMUNICATION", "idCommunication" to "1").opens(R.id.newsDetailFragment))

    @Test
    fun transactionOpensThePrepaidAccounts() =
        assertTrue(tapNotificationOf("type" to "TRANSACTION").opens(R.id.prepaidAccountsFragment))

    @Test
    fun orderStatusOpensTheOrderDetail() =
        assertTrue(tapNotificationOf("type" to "ORDER_STATUS", "idOrder" to "order-1").opens(R.id.orderDetailsFragment))

    /**
     * A TEST message carries no idOrder and still opens the order detail.
     */
    @Test
    fun testMessageOpensAnOrderDetail() =
        assertTrue(tapNotificationOf("type" to "TEST").opens(R.id.orderDetailsFragment))

    @Test
    fun newPushTokenIsRegisteredForTheDevice() {
        start().logIn()
        service.onNewToken("new-push-token")
        // Registration happens asynchronously, so the test waits until some backend device holds
        // the new token.
        assertTrue(idleUntil { backend.store.devices.any { it["token"]?.asString == "new-push-token" } })
    }
}
