/*
 * Converts one bill into an McOrder and returns null, rather than throwing, when the bill is not
 * live or a needed field is missing. The field mapping follows the same rules as the detail mapper
 * with two differences. The order number is used as is, and the sales point is visible only under
 * the MARKETPLACE license setting.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.DeliveryMode
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.PrepaymentType
import com.torvifen.cassanova.mobile.commerce.entity.impl.Bill
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McDeliveryMode
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.McExternalWorkflowStatus
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.McPrepaymentStatus
import org.joda.time.DateTime

internal class BillToOrderMapper(
    private val source: McOrderNetworkSource,
) : (Bill) -> McOrder? {

    override fun invoke(bill: Bill): McOrder? {
        if (bill.live == false) return null
        // Each return null inside the let lambdas returns from invoke itself, because let is
        // inline, so any missing field drops the whole order. valueOf still throws for a non-null
        // name that has no matching constant.
        return McOrder(
            id = bill.id ?: return null,
            number = bill.order?.number ?: return null,
            status = bill.order?.externalWorkflowStatus.let { McExternalWorkflowStatus.valueOf(it?.toString() ?: return null) },
            deliveryMode = bill.order?.deliveryMode.let { McDeliveryMode.valueOf(it?.toString() ?: return null) },
            deliveryTime = bill.order?.dueDatetime?.let { DateTime(it.toString()) },
            amount = bill.amount ?: return null,
            paymentType = when (bill.order?.prepay ?: return null) {
                // A null prepay drops the order, and a prepaid order with no prepaymentType is
                // dropped too.
                true ->
                    when (bill.order?.prepaymentType ?: return null) {
                        PrepaymentType.TSPAY -> McExternalOrdersPaymentType.TSPAY
                        PrepaymentType.CN_CREDIT -> McExternalOrdersPaymentType.CN_CREDIT
                        PrepaymentType.STRIPE -> McExternalOrdersPaymentType.STRIPE
                    }

                else ->
                    if (bill.order?.deliveryMode?.name == DeliveryMode.TABLE.name) {
                        // With prepay false, TABLE delivery maps to CASH_ON_TABLE and every other
                        // delivery mode maps to CASH_ON_DELIVERY.
                        McExternalOrdersPaymentType.CASH_ON_TABLE
                    } else {
                        McExternalOrdersPaymentType.CASH_ON_DELIVERY
                    }
            },
            paymentStatus = when (bill.order?.prepay ?: return null) {
                // A prepaid order with no prepayment status is dropped, while a non-prepaid order
                // gets a null status.
                true -> bill.order?.prepaymentStatus.let { McPrepaymentStatus.valueOf(it?.toString() ?: return null) }
                else -> null
            },
            rejectionReason = bill.order?.rejectionReason,
            orderPayedPending = false,
            salesPoint = bill.salesPoint,
            salesPointVisible = source.settings.buyFromLicenseType == LicenseType.MARKETPLACE,
            note = bill.note,
        )
    }
}
