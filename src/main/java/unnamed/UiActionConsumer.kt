/*
 * Routes an emitted value to a UI action chosen by the kind number given at construction: setting
 * a hint, enabled flag or rating, navigating, signalling confirmation, showing loading, or
 * starting Stripe payment confirmation; target is cast to the view or fragment that each kind
 * expects.
 */
package unnamed

import android.view.MenuItem
import android.view.View
import android.widget.RatingBar
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.torvifen.mc.common.android.view.LoadingSpinner
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.auth.welcome.WelcomeFragment
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemFragment
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.stripe.StripeFragment
import io.reactivex.functions.Consumer

class UiActionConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {

	override fun accept(value: Any) {
		when (kind) {
			0 -> (target as TextInputLayout).run {
				// The value is a string resource id, resolved through the layout's context.
				hint = context.resources.getText(value as Int)
			}
			1 -> (target as MenuItem).run {
				isEnabled = value as Boolean
			}
			2 -> (target as RatingBar).run {
				rating = value as Float
			}
			3 -> (target as LoginFragment).navigator.goTo(Screen.McScreen.AuthScreen.SignUp)
			4 -> (target as WelcomeFragment).navigator.goTo(Screen.McScreen.AuthScreen.Login)
			5 -> (target as BaseItemFragment).confirmBaseItemSubject.onNext(Any())
			6 -> (target as McOrderDetailsFragment).run {
				// Only a true value shows loading; false does nothing here.
				if (value as Boolean) showLoading()
			}
			else -> (target as StripeFragment).apply {
				val validPaymentMethodId = paymentSessionDataSubject.value
					?.successOrNull()
					?.paymentMethod
					?.id
				val error = initError
				if (error != null) {
					onError(error)
				} else if (validPaymentMethodId != null) {
					if (validPaymentMethodId == null) {
						showPaymentMethodSelection()
					} else {
						// Confirms the payment intent with the selected method and the fragment's
						// client secret.
						val params = ConfirmPaymentIntentParams.createWithPaymentMethodId(validPaymentMethodId, stripeClientSecret)
						stripe.confirmPayment(this@apply, params)
					}
					// Shows the spinner and the disabling overlay while confirmation runs; the !!
					// throws if the fragment has no view or either id is missing from it.
					view?.findViewById<LoadingSpinner>(R.id.loadingSpinner)!!.isLoading = true
					view?.findViewById<View>(R.id.disablingView)!!.visibility = View.VISIBLE
				} else {
					showPaymentMethodSelection()
				}
			}
		}
	}
}
