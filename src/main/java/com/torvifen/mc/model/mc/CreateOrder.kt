package com.torvifen.mc.model.mc

import java.math.BigDecimal
import org.joda.time.DateTime

data class CreateOrder(
    val idSalesPoint: Long,
    val idFidelityIdentifier: Long,
    val amount: BigDecimal,
    val dueDate: DateTime?,
    val deliveryMode: McDeliveryMode,
    val destinationAddress: Address?,
    val note: String?,
    val transportNote: String?,
    val paymentType: PaymentType,
    val items: List<Item>,
    val customerVerifiedEmail: String?,
    val phoneNumber: String,
    val otherDeliveryDestination: String?,
    val idTable: String?
) {

    // A bill row; rowNumber is its 1-based position, the one the order errors refer to
    data class Item(
        val rowNumber: Int,
        val cartItemId: Long?,
        val idItem: String?,
        val idCategory: String?,
        val idDepartment: String?,
        val idSku: String?,
        val idTax: String?,
        val quantity: BigDecimal,
        val price: BigDecimal?,
        val shippingCost: Boolean?,
        val note: String?,
        val optionValues: List<OptionValue>?,
        val variation: BigDecimal?,
        val variationType: McVariationType?,
        val menu: Boolean?,
        val composition: Boolean?,
        val courseSkus: List<CourseSku>?
    ) {
        companion object {
            // the percentage variation on the subtotal and the shipping fee are rows of their own, after the cart's
            fun variationSubTotalItem(variation: BigDecimal, variationType: McVariationType, rowNumber: Int) = Item(
                rowNumber, null, null, null, null, null, null, BigDecimal.ONE, null, null, null, null, variation, variationType, null, null, null
            )

            fun shippingFeeItem(shippingFee: BigDecimal, rowNumber: Int) = Item(
                rowNumber, null, null, null, null, null, null, BigDecimal.ONE, shippingFee, true, null, null, null, null, null, null, null
            )
        }
    }

    data class OptionValue(val idOptionValue: String, val price: BigDecimal?, val percentagePrice: BigDecimal?)

    data class CourseSku(
        val idCourse: String?,
        val idItem: String?,
        val idSku: String?,
        val idCategory: String?,
        val idDepartment: String?,
        val idTax: String?,
        val quantity: BigDecimal,
        val price: BigDecimal?,
        val multiplier: BigDecimal?,
        val billItemCourseSkuOptionValue: List<OptionValue>?,
        val componentPrice: BigDecimal?
    )
}
