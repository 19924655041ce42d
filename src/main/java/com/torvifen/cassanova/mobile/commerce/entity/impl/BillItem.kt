/*
 * Represents one bill line as an immutable value: identifiers, row number, BigDecimal quantity and
 * price, a variation, flags, a note and nested lists, all nullable and defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.VariationType
import java.math.BigDecimal

/**
 * As a data class, equals and copy cover every listed property, including the nested lists.
 */
data class BillItem (
    val idItem: String? = null,
    val idSku: String? = null,
    val idCategory: String? = null,
    val idDepartment: String? = null,
    val idTax: String? = null,
    val rowNumber: Int? = null,
    val quantity: BigDecimal? = null,
    val price: BigDecimal? = null,
    val percentageVariation: BigDecimal? = null,
    val variationType: VariationType? = null,
    val subtotal: Boolean? = null,
    val menu: Boolean? = null,
    val composition: Boolean? = null,
    val shippingCost: Boolean? = null,
    val note: String? = null,
    val itemOptionValues: List<BillItemOptionValue>? = null,
    val billItemCourseSkus: List<BillItemCourseSku>? = null,
    val sku: Sku? = null,
)
