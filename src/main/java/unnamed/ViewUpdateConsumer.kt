/*
 * RxJava consumer that applies each emitted value to one view or screen, chosen by kind. It sets a
 * text field hint, menu item visibility, rating bar indicator mode or the login button's enabled
 * state. In other cases it ignores the value and either goes to the sign-up screen or shows the
 * product image pager. A value of the wrong type for its kind throws ClassCastException.
 */
package unnamed

import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import com.google.android.material.textfield.TextInputLayout
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.auth.welcome.WelcomeFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import io.reactivex.functions.Consumer

internal class ViewUpdateConsumer(private val target: Any, private val kind: Int) : Consumer<Any?> {

    override fun accept(it: Any?) {
        when (kind) {
            0 -> (target as TextInputLayout).hint = it as CharSequence
            1 -> (target as MenuItem).isVisible = it as Boolean
            2 -> (target as RatingBar).setIsIndicator(it as Boolean)
            3 -> (target as LoginFragment).run {
                // The !! throws NullPointerException if the fragment has no view or the button is
                // not found.
                view?.findViewById<Button>(R.id.loginButton)!!.isEnabled = it as Boolean
            }
            4 -> (target as WelcomeFragment).run {
                navigator.goTo(Screen.McScreen.AuthScreen.SignUp)
            }
            else -> (target as ProductDetailFragment).run {
                // The value is ignored; the !! throws when the fragment has no view or no image
                // pager.
                view?.findViewById<View>(R.id.imagesViewPager)!!.visibility = View.VISIBLE
            }
        }
    }
}
