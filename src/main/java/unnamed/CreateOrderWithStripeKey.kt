/*
 * Copies a create-order result and fills in its Stripe publishable key from the Stripe profile of
 * the chosen payment type.
 */
package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.local.PaymentTypeDb
import com.torvifen.mc.model.mc.CreateOrderResult

class CreateOrderWithStripeKey(
    private val result: CreateOrderResult
) : (Nullable<PaymentTypeDb>) -> CreateOrderResult {
    /**
     * The copy's key is null when the Nullable holds no payment type or that type has no Stripe
     * profile.
     */
    override fun invoke(nullablePaymentType: Nullable<PaymentTypeDb>): CreateOrderResult =
        result.copy(
            stripePublishableKey = nullablePaymentType.value
                ?.let {
                    it.stripeProfile?.publishableKey
                }
        )
}
