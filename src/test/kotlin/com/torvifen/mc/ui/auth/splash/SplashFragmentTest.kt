/*
 * Starts the app against a port where nothing listens, so the splash shows its retry dialog. A
 * backend is then started on that port. The dialog's negative button is expected to reach welcome
 * and register a device with the new server.
 */
package com.torvifen.mc.ui.auth.splash

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import java.net.ServerSocket
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.run.idleUntil

class SplashFragmentTest : AppTest() {

    @Test
    fun logoutFromTheRetryDialogRegistersTheDeviceAgainAndGoesToWelcome() {
        // The socket closes at once, leaving a free port that nothing answers on.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("backend.url", "http://127.0.0.1:$port/api/")
        val activity = start()
        assertTrue(idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        // Started only after the dialog shows, so the app's first calls fail.
        val again = BackendServer().also { it.start(port) }
        try {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            assertTrue(activity.at(R.id.welcomeFragment))
            assertTrue(again.store.devices.isNotEmpty())
        } finally {
            again.shutdown()
        }
    }
}
