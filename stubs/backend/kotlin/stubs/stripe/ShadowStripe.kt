// Stand-in for Stripe's servers (a billing service this machine can't reach): a Robolectric shadow, named in
// robolectric.properties, of the served SDK's `Stripe` client. A payment confirmation answers unpaid (the card is
// declined: the payment intent comes back failed, as the SDK reports it) unless a test's own call sets `paid`; then the
// payment intent comes back succeeded.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package stubs.stripe

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

@Implements(Stripe::class)
class ShadowStripe {
    companion object {
        /** The request code of the SDK's payment confirmation result. */
        const val PAYMENT_REQUEST_CODE = 50000

        /** Set only by a test's own call: the next confirmations are paid. */
        @JvmStatic var paid = false
        @JvmStatic var confirmed: ConfirmPaymentIntentParams? = null

        @Resetter @JvmStatic
        fun reset() { paid = false; confirmed = null }
    }

    /** Confirms the payment intent and hands the result back to the fragment, as the SDK's confirmation screen does. */
    @Implementation
    fun confirmPayment(fragment: Fragment, params: ConfirmPaymentIntentParams, stripeAccountId: String?) {
        confirmed = params
        // Unlike the SDK's confirmPayment, this opens no confirmation screen and ignores
        // stripeAccountId; it only stores the params and posts a result to the fragment on the
        // main looper.
        Handler(Looper.getMainLooper()).post { fragment.onActivityResult(PAYMENT_REQUEST_CODE, Activity.RESULT_OK, Intent()) }
    }

    @Implementation
    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean {
        val params = confirmed?.takeIf { requestCode == PAYMENT_REQUEST_CODE } ?: return false
        callback.onSuccess(PaymentIntentResult(PaymentIntent.fromJson(JSONObject().put("object", "payment_intent")
            .put("id", params.clientSecret.substringBefore("_secret_")).put("client_secret", params.clientSecret)
            .put("status", if (paid) "succeeded" else "requires_payment_method").put("payment_method_id", params.paymentMethodId))!!,
            if (paid) 1 else 2, if (paid) null else "Your card was declined."))
        return true
    }
}
