/*
 * Builds a StripeTransaction from an order together with a Stripe publishable key and client
 * secret supplied at call time.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.StripeTransaction

internal class McOrderToStripeTransaction(
    private val order: McOrder
) : (Nullable<String>, String) -> StripeTransaction  {

    /**
     * The optional key goes through requiredField, just as the sales point id does, before it is
     * placed in the transaction.
     */
    override operator fun invoke(keyOpt: Nullable<String>, secret: String) =
        StripeTransaction(
            order.salesPoint?.id.requiredField("Sales point id").toLong(),
            order.id,
            keyOpt.value.requiredField("Stripe publishable key"),
            order.amount,
            secret
        )
}
