/*
 * A sales point's name, address, id, optional image, contacts and coordinates, plus nullable
 * document and bill-quantity limits.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal

data class McSalesPointDetails(
    val name: String,
    val address: String,
    val salesPointId: Long,
    val image: String?,
    val phone: String?,
    val email: String?,
    val latitude: BigDecimal?,
    val longitude: BigDecimal?,
    val documentsLimitExceeded: Boolean?,
    val maximumBillItemQuantityAllowed: Int?
)
