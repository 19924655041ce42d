/*
 * Combines the order being created with the server response into a CreateOrderResult: sales point,
 * payment type and amount come from the order; id, save-link URL and Stripe secret come from the
 * response, with the final field null, wrapped as Either.Left then success.
 */
package unnamed

import arrow.core.Either
import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderResult
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.mc.CreateOrder
import com.torvifen.mc.model.mc.CreateOrderResult
import com.torvifen.mc.model.result.toMcSuccess

class OrderResultMapper(private val order: CreateOrder) : (MobileCommerceOrderResult) -> Any {

    override fun invoke(result: MobileCommerceOrderResult): Any = Either.Left(
            CreateOrderResult(
                    order.idSalesPoint,
                    requiredField(result.id, "orderId"),
                    order.paymentType,
                    order.amount,
                    result.tspayLinkToSaveUrl,
                    result.stripeClientSecret,
                    null
            )
    ).toMcSuccess()
}
