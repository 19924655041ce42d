/*
 * Builds the detailed order view from a page of bills, using only the first record of the page.
 * The bill's order fields are copied into an McOrder, and enum values are carried over by matching
 * constant names. The payment type is derived from the prepay flag. The bill items are then
 * converted, and the result is tagged from the current license setting. A bill that is not live,
 * or a prepaid order without a prepayment type, makes the mapping throw instead of returning a
 * partial result.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.DeliveryMode
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.PrepaymentType
import com.torvifen.cassanova.mobile.commerce.entity.impl.Bill
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McDeliveryMode
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.McExternalWorkflowStatus
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.McOrderDetail
import com.torvifen.mc.model.mc.McPrepaymentStatus
import com.torvifen.mc.model.mc.Page
import org.joda.time.DateTime

internal class BillToOrderDetailMapper(
    private val source: McOrderNetworkSource,
) : (Page<Bill>) -> McOrderDetail {

    override fun invoke(page: Page<Bill>): McOrderDetail {
        val bill = page
            .records
            .firstOrNull()
            .requiredField("Bill")

        // Only an explicit false stops the mapping, so a bill whose live flag is null still goes
        // through.
        if (bill.live == false) throw Throwable("Order not live")
        // Status and delivery mode are converted by calling valueOf on the source constant's name,
        // so a name with no matching Mc constant throws IllegalArgumentException.
        val order = McOrder(
            id = bill.id.requiredField("Id"),
            number = bill.order?.number.requiredField("Number").toLong(),
            status = bill.order?.externalWorkflowStatus.requiredField("External workflow status").let { McExternalWorkflowStatus.valueOf(it.toString()) },
            deliveryMode = bill.order?.deliveryMode.requiredField("Delivery mode").let { McDeliveryMode.valueOf(it.toString()) },
            deliveryTime = bill.order?.dueDatetime?.let { DateTime(it.toString()) },
            amount = bill.amount.requiredField("Amount"),
            paymentType = when (bill.order?.prepay.requiredField("Prepay")) {
                // A prepaid order takes its payment type from prepaymentType, and a missing
                // prepaymentType throws a Throwable.
                true ->
                    when (bill.order?.prepaymentType ?: throw Throwable("PaymentType null")) {
                        PrepaymentType.TSPAY -> McExternalOrdersPaymentType.TSPAY
                        PrepaymentType.CN_CREDIT -> McExternalOrdersPaymentType.CN_CREDIT
                        PrepaymentType.STRIPE -> McExternalOrdersPaymentType.STRIPE
                    }

                else ->
                    if (bill.order?.deliveryMode?.name == DeliveryMode.TABLE.name) {
                        // For a non-prepaid order the modes are compared by name: a bill with
                        // prepay false and delivery mode TABLE gives CASH_ON_TABLE, and any other
                        // mode gives CASH_ON_DELIVERY.
                        McExternalOrdersPaymentType.CASH_ON_TABLE
                    } else {
                        McExternalOrdersPaymentType.CASH_ON_DELIVERY
                    }
            },
            paymentStatus = when (bill.order?.prepay) {
                // A prepayment status is read only for a prepaid order, and every other case
                // leaves it null.
                true -> bill.order?.prepaymentStatus.requiredField("PrepaymentStatus").let { McPrepaymentStatus.valueOf(it.toString()) }
                else -> null
            },
            rejectionReason = bill.order?.rejectionReason,
            orderPayedPending = false,
            salesPoint = bill.salesPoint,
            salesPointVisible = true,
            note = bill.note,
        )
        return McOrderDetail(
            order = order,
            billItems = bill.billItems?.let {
                // Items that BillItem.from returns null for are skipped, so this list can be
                // shorter than the bill's items, and a null item list reaches requiredField as
                // null.
                val safeList = mutableListOf<McOrderDetail.BillItem>()
                it.forEach { billItem ->
                    McOrderDetail.BillItem.from(billItem)?.let { item -> safeList.add(item) }
                }
                safeList
            }.requiredField("bill items null"),
            isLimitedToOffline = source.settings.buyFromLicenseType == LicenseType.MOBILE_COMMERCE,
        )
    }
}
