/*
 * Adds the Stripe publishable key, taken from a stored payment type, to a create-order result.
 */
package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.local.PaymentTypeDb
import com.torvifen.mc.model.mc.CreateOrderResult

class StripePublishableKeyAppender(private val result: CreateOrderResult) : (Nullable<PaymentTypeDb>) -> CreateOrderResult {
    /**
     * copy keeps every other field. The key comes from StripePublishableKeyGetter given the
     * possibly empty payment type.
     */
    override fun invoke(paymentType: Nullable<PaymentTypeDb>): CreateOrderResult =
        result.copy(stripePublishableKey = StripePublishableKeyGetter(paymentType).value)
}
