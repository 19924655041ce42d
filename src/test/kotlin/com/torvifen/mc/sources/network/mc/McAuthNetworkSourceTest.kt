/*
 * Checks McAuthNetworkSource against the started backend. Login succeeds only with the right
 * password, and a new customer can sign up and then log in. A second sign-up with the same address
 * fails, and failures are read as HTTP codes from the McException.Http cause.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class McAuthNetworkSourceTest {
    private val client = BackendClient()

    @After
    fun tearDown() = client.server.shutdown()

    /**
     * The casts throw if the result is a success or another kind of error, which fails the test.
     */
    private fun httpCode(result: McResult<*>) = ((result as McResult.Error).cause as McException.Http).code

    @Test
    fun logsInWithTheRightPasswordOnly() {
        val right = client.auth.login("mario.rossi@example.com", "password1", null).blockingFirst()
        assertNotNull(right.successOrNull()?.accessToken?.token)
        // A wrong password maps to HTTP 401.
        assertEquals(401, httpCode(client.auth.login("mario.rossi@example.com", "wrong-password", null).blockingFirst()))
    }

    @Test
    fun signsUpThenLogsIn() {
        val customer = client.auth.registerCustomer("new.customer@example.com", "secret7").blockingFirst().successOrNull()
        assertNotNull(customer)
        assertNotNull(client.auth.login("new.customer@example.com", "secret7", null).blockingFirst().successOrNull()?.accessToken?.token)
        // Signing up the same address again maps to HTTP 409.
        assertEquals(409, httpCode(client.auth.registerCustomer("new.customer@example.com", "secret7").blockingFirst()))
    }
}
