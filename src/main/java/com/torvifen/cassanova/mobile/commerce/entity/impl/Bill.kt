/*
 * Holds a bill with a nullable BigDecimal amount, both a Timestamp date and a Datetime datetime,
 * its BillItem list, Order, note, SalesPoint, and account and sales point ids; every value
 * defaults to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.commons.util.date.Datetime
import com.torvifen.commons.util.date.Timestamp
import java.math.BigDecimal

data class Bill(
    val live: Boolean? = null,
    val amount: BigDecimal? = null,
    val date: Timestamp? = null,
    val datetime: Datetime? = null,
    val billItems: List<BillItem>? = null,
    val order: Order? = null,
    val note: String? = null,
    val salesPoint: SalesPoint? = null,
    val id: String? = null,
    val idAccount: Long? = null,
    val idSalesPoint: Long? = null,
)
