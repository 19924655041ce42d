/*
 * Holds one course SKU line of a bill item as an immutable value: string identifiers, BigDecimal
 * amounts, and nested option values, SKU and course.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

/**
 * Every property defaults to null, so callers can set any subset by name.
 */
data class BillItemCourseSku(
    val idBillItem: String? = null,
    val idCourse: String? = null,
    val idSku: String? = null,
    val idItem: String? = null,
    val idCategory: String? = null,
    val idDepartment: String? = null,
    val idTax: String? = null,
    val quantity: BigDecimal? = null,
    val price: BigDecimal? = null,
    val multiplier: BigDecimal? = null,
    val courseSkuOptionValues: List<BillItemCourseSkuOptionValue>? = null,
    val sku: Sku? = null,
    val course: Course? = null,
    val componentPrice: BigDecimal? = null
)
