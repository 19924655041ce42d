/*
 * Gets the publishable key from a payment type's Stripe profile, wrapping null when any part is
 * missing.
 */
package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.toNullable
import com.torvifen.mc.model.local.PaymentTypeDb

object StripePublishableKeyGetter : (Nullable<PaymentTypeDb>) -> Nullable<String?> {
    override fun invoke(p: Nullable<PaymentTypeDb>): Nullable<String?> = p.value?.stripeProfile?.publishableKey.toNullable()
}
