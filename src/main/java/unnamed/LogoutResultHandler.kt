/*
 * Result handler that moves the splash screen on to the welcome screen. The Unit it receives
 * carries nothing.
 */
package unnamed

import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.auth.splash.SplashFragment

class LogoutResultHandler(private val fragment: SplashFragment) : (Unit) -> Unit {
    /**
     * It navigates to the welcome screen on every call.
     */
    override fun invoke(result: Unit) {
        fragment.navigator.goTo(Screen.McScreen.AuthScreen.Welcome)
    }
}
