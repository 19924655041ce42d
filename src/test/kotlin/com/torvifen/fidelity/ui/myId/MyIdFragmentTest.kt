/*
 * Tests the My ID screen opened from the Other tab after login. The screen must show only the
 * customer's email and a QR code. The code's bitmap is decoded with ZXing and must hold, as JSON,
 * the last device registered with the backend and the customer id.
 */
package com.torvifen.fidelity.ui.myId

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.torvifen.fidelity.AppTest
import com.torvifen.fidelity.R
import com.torvifen.mc.ui.other.clickRow
import com.torvifen.mc.ui.other.openOther
import com.torvifen.mc.ui.other.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import stubs.backend.long
import stubs.run.idleUntil
import stubs.run.visibleTexts

@Config(qualifiers = "w400dp-h2000dp")
class MyIdFragmentTest : AppTest() {

    @Test
    fun showsTheCustomerAndTheFidelityIdentifierAsQrCode() {
        val activity = start().logIn()
        activity.openOther().clickRow("My ID")
        assertTrue(idleUntil(30_000) { activity.shown(MyIdFragment::class.java)?.view?.findViewById<ImageView>(R.id.qrCodeImageView)?.isShown == true })
        val view = activity.shown(MyIdFragment::class.java)!!.requireView()
        assertEquals(listOf("mario.rossi@example.com"), view.visibleTexts())
        val bitmap = (view.findViewById<ImageView>(R.id.qrCodeImageView).drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // HybridBinarizer turns the luminance into black and white before MultiFormatReader finds
        // and decodes the code. The reader throws if it finds none.
        val text = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // The last entry in the backend's devices is the one the code must carry.
        val device = backend.store.devices.last().long("id")
        assertEquals("{\"deviceId\":$device,\"customerId\":\"cust-1\"}", text)
    }
}
