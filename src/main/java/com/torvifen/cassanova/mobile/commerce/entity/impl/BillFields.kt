/*
 * Holds one optional flag per bill property, plus nested flag objects for items, order and sales
 * point; every property defaults to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class BillFields(
    val live: Boolean? = null,
    val amount: Boolean? = null,
    val date: Boolean? = null,
    val datetime: Boolean? = null,
    val billItems: BillItemFields? = null,
    val order: OrderFields? = null,
    val note: Boolean? = null,
    val salesPoint: SalesPointFields? = null,
    val id: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null,
)
