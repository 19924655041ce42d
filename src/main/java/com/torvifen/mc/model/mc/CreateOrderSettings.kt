/*
 * Gathers in one immutable value what order creation needs to start with. It holds which delivery
 * modes the sales point enables, the customer's contact data and address, the delivery days with
 * their times, and the allowed payment types. It also carries the shipping fees with their
 * threshold, the cart amount and size, an optional variation, and the bill rows already built as
 * CreateOrder.Item. The ids and customerVerifiedEmail carry the same values as the matching fields
 * of CreateOrder.
 */
package com.torvifen.mc.model.mc

import com.google.android.gms.maps.model.LatLng
import java.math.BigDecimal

data class CreateOrderSettings(
    val salesPoint: String?,
    val pickUpEnabled: Boolean,
    val tableEnabled: Boolean,
    val shippingEnabled: Boolean,
    val otherEnabled: Boolean,
    val otherName: String?,
    val otherInfo: String?,
    val customerAddress: Address?,
    val maxShippingDistance: Int?,
    val deliveryTimeVisible: Boolean,
    val deliveryDays: List<DeliveryDay>,
    val paymentTypes: List<PaymentType>,
    val customerPrepaidAccountAmount: BigDecimal?,
    val customerPhoneNumber: String?,
    val customerName: String?,
    val foreignShippingFee: BigDecimal?,
    val nationalShippingFee: BigDecimal?,
    val shippingFeeThreshold: BigDecimal?,
    val salesPointCountry: String,
    val cartAmount: BigDecimal,
    val cartSize: BigDecimal,
    val variation: BigDecimal?,
    val variationType: McVariationType?,
    val salesPointLatLng: LatLng?,
    val idSalesPoint: Long,
    val idFidelityIdentifier: Long,
    val customerVerifiedEmail: String?,
    val items: List<CreateOrder.Item>,
    val lotteryCode: String?
)
