/*
 * Checks, under Robolectric with a plain Application, that the app's strings resolve through the
 * generated R class and that its app_name id equals the core module's.
 */
package com.torvifen.fidelity

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun appResourcesAreReadThroughTheGeneratedR() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Fidelity", context.getString(R.string.app_name))
        // Equal ids mean both R classes name one merged app_name resource.
        assertEquals(R.string.app_name, com.torvifen.mc.core.R.string.app_name)
    }
}
