/*
 * Describes a request to create an order: header data for the sales point, customer, delivery and
 * payment, plus the bill rows. Item.from turns one cart line into a row and flattens the choices
 * of each menu or composition course into course skus. Option prices are split into an absolute
 * and a percentage field through OptionPrice, so at most one of the two is set. The two other
 * factories build rows with no product ids, quantity one and either a variation or a fee price.
 */
package com.torvifen.mc.model.mc

import com.torvifen.mc.model.mc.cart.CartItem
import com.torvifen.mc.model.mc.item.ItemType
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * Only dueDate, destinationAddress, the notes, customerVerifiedEmail, otherDeliveryDestination and
 * idTable may be null; the amount, delivery mode, payment type, phone number and row list are
 * required.
 */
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
        /**
         * Callers choose every rowNumber; none is computed here. Rows built from cart lines always
         * get shippingCost false, no note and no variation.
         */
        companion object {
            // The bill row of a cart line: menus and compositions carry their course choices as course skus
            fun from(rowNumber: Int, cartItem: CartItem) = Item(
                rowNumber = rowNumber,
                cartItemId = cartItem.id,
                idItem = cartItem.itemId,
                idCategory = cartItem.categoryId,
                idDepartment = cartItem.departmentId,
                idSku = cartItem.skuId,
                idTax = cartItem.taxId,
                quantity = cartItem.quantity,
                price = cartItem.baseSkuPrice,
                shippingCost = false,
                note = null,
                optionValues = cartItem.optionValues.map { OptionValue(it.optionValueId, it.price.priceOrNull(), it.price.percentagePriceOrNull()) },
                variation = null,
                variationType = null,
                menu = cartItem.itemType == ItemType.MENU,
                composition = cartItem.itemType == ItemType.COMPOSITION,
                courseSkus = cartItem.courses.flatMap { course ->
                    course.choices.map { (_, choice) ->
                        CourseSku(
                            course.id, choice.itemId, choice.skuId, choice.categoryId, choice.departmentId, choice.taxId,
                            choice.quantity, choice.baseSkuPrice, choice.multiplier.toBigDecimal(),
                            choice.optionValues.map { OptionValue(it.optionValueId, it.price.priceOrNull(), it.price.percentagePriceOrNull()) },
                            choice.componentSkuPrice
                        )
                    }
                }
            )

            // the percentage variation on the subtotal and the shipping fee are rows of their own, after the cart's
            fun variationSubTotalItem(variation: BigDecimal, variationType: McVariationType, rowNumber: Int) = Item(
                rowNumber, null, null, null, null, null, null, BigDecimal.ONE, null, null, null, null, variation, variationType, null, null, null
            )

            /**
             * shippingCost true marks this row as the fee: quantity one at the shippingFee price,
             * so a fee of 3.50 gives a row worth 3.50, and every id, option list and variation
             * stays null.
             */
            fun shippingFeeItem(shippingFee: BigDecimal, rowNumber: Int) = Item(
                rowNumber, null, null, null, null, null, null, BigDecimal.ONE, shippingFee, true, null, null, null, null, null, null, null
            )
        }
    }

    /**
     * Built from OptionPrice, a free option has both prices null, an absolute one only price and a
     * percentage one only percentagePrice.
     */
    data class OptionValue(val idOptionValue: String, val price: BigDecimal?, val percentagePrice: BigDecimal?)

    /**
     * One chosen product within a course; multiplier is the choice's multiplier as a BigDecimal,
     * and componentPrice is the choice's component sku price.
     */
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
