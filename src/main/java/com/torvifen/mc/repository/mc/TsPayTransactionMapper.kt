/*
 * Turns a TsPay URL into a TsPayTransaction holding the captured order's id and its sales point
 * id, which passes through requiredField.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.TsPayTransaction

class TsPayTransactionMapper(
    private val order: McOrder
) : (String) -> TsPayTransaction {

    override fun invoke(url: String) = TsPayTransaction(
        order.id,
        order.salesPoint?.id.requiredField("Sales point id"),
        url
    )

}
