/*
 * Checks that PreferencesSource keeps the login across instances built on the same Robolectric
 * Application. Data saved by one instance is read back by a fresh one. Clearing the login turns
 * both flags off and drops the device id, and the device id read twice is the same. Each call
 * hands back an observable, and blockingFirst waits for its first value, so a save is finished
 * before the next line reads.
 */
package com.torvifen.mc.sources.preferences

import android.app.Application
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesSourceTest {

    private val preferences = PreferencesSource(RuntimeEnvironment.getApplication())

    @Test
    fun loginDataIsSavedAndReadBack() {
        preferences.saveLoginData(12L, "token", 34L, "mario", "secret", null, "Mario", "C-1").blockingFirst()

        // A second instance, so every value below must come from storage rather than from the
        // first object.
        val reread = PreferencesSource(RuntimeEnvironment.getApplication())
        assertEquals(McResult.success(true), reread.isLogged.blockingFirst())
        assertEquals(McResult.success(12L), reread.idAppCustomerDeviceResult.blockingFirst())
        assertEquals(McResult.success(34L), reread.idFidelityIdentifierOrMcError.blockingFirst())
        assertEquals("token", reread.accessToken)
        assertEquals("mario", reread.accessUsername)
        assertEquals("secret", reread.accessPassword)
        // The null Facebook token passed to the save stays null.
        assertNull(reread.accessFacebookToken)
        assertEquals("Mario", reread.username.blockingFirst().successOrNull()?.value)
        assertEquals("C-1", reread.customerId.blockingFirst().successOrNull()?.value)
    }

    @Test
    fun clearingTheLoginLeavesNoDeviceAndNoLogin() {
        preferences.saveLoginData(12L, "token", 34L, "mario", "secret", null, "Mario", "C-1").blockingFirst()
        // The trying flag is set so that the clear can be seen to reset it as well.
        preferences.setIsTryingResult().blockingFirst()

        preferences.clearLoginPrefs().blockingFirst()

        assertEquals(McResult.success(false), preferences.isLogged.blockingFirst())
        assertEquals(McResult.success(false), preferences.isTrying.blockingFirst())
        // A cleared device id reads as an Error with a NullField cause, not as a success.
        val missing = preferences.idAppCustomerDeviceResult.blockingFirst() as McResult.Error
        assertTrue(missing.cause is McException.NullField)
    }

    @Test
    fun theDeviceIdIsMadeOnceAndKept() {
        val first = preferences.idDeviceObservable.blockingFirst()
        // A new source reads back the same id the first one made.
        assertEquals(first, PreferencesSource(RuntimeEnvironment.getApplication()).idDeviceObservable.blockingFirst())
    }
}
