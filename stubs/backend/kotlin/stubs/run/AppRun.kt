// Starts the program as Android would, here on Robolectric: the backend replacement on a free port of this machine,
// then App and its launcher MainActivity; prints what the screen shows and keeps a screenshot (target/screen.png).
package stubs.run

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torvifen.fidelity.ui.main.MainActivity
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/** Runs the main looper until [done] holds (the app's work runs on Rx threads and comes back to the main thread). */
fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** The texts the user sees, top to bottom. */
fun View.visibleTexts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
    else -> emptyList()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    companion object {
        private var backend: BackendServer? = null

        @BeforeClass @JvmStatic
        fun startBackend() {
            if (System.getProperty("backend.url") == null) {
                backend = BackendServer().also { it.start() }
                System.setProperty("backend.url", backend!!.url)
            }
        }

        @AfterClass @JvmStatic
        fun stopBackend() { backend?.shutdown() }
    }

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil(5_000) { false }
        val root = activity.window.decorView
        println("Backend: " + System.getProperty("backend.url"))
        println("Screen: " + activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment?.javaClass?.simpleName)
        root.visibleTexts().forEach { println("  " + it) }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("app/target").let { if (it.isDirectory) File(it, "screen.png") else File("target/screen.png") }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: app/target/screen.png")
    }
}

fun main() {
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    val result = JUnitCore.runClasses(AppRun::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
