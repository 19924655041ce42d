/*
 * Checks HttpClientInterceptor through the profile source. A call before the device is registered
 * fails with MissingIdAppCustomerDevice, and one with a device but no token fails with
 * MissingAccessToken. After the server expires the token, the call refreshes it, stores the new
 * token and still succeeds.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HttpClientInterceptorTest {
    private val client = BackendClient()

    @After
    fun tearDown() = client.server.shutdown()

    @Test
    fun refusesALoggedCallWithoutDeviceOrToken() {
        assertTrue((client.profile.getCustomer().blockingFirst() as McResult.Error).cause is McException.MissingIdAppCustomerDevice)
        val device = client.auth.registerDevice("device-1").blockingFirst().successOrNull()!!
        // Storing the device alone moves the failure on to the missing token.
        client.preferences.registerDevice(device.id!!, device.idFidelityIdentifier!!).blockingFirst()
        assertTrue((client.profile.getCustomer().blockingFirst() as McResult.Error).cause is McException.MissingAccessToken)
    }

    @Test
    fun refreshesAnExpiredTokenOnceAndRetries() {
        val token = client.logIn("mario.rossi@example.com", "password1")
        assertEquals("mario.rossi@example.com", client.profile.getCustomer().blockingFirst().successOrNull()?.username)
        // The server now rejects this token, so the next call has to refresh it.
        client.server.expireToken(token)
        assertEquals("mario.rossi@example.com", client.profile.getCustomer().blockingFirst().successOrNull()?.username)
        // The stored token has changed, and the server holds two tokens, the one from login and
        // the one from the refresh.
        assertNotEquals(token, client.preferences.accessToken)
        assertEquals(2, client.server.store.tokens.size)
    }
}
