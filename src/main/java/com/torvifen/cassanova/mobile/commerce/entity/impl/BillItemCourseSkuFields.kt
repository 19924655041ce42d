/*
 * Mirrors BillItemCourseSku property for property, with a nullable Boolean for each scalar
 * property and a matching Fields type for each nested one.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Each property defaults to null; the generated equals and hashCode compare all fourteen.
 */
data class BillItemCourseSkuFields(
        val idBillItem: Boolean? = null,
        val idCourse: Boolean? = null,
        val idSku: Boolean? = null,
        val idItem: Boolean? = null,
        val idCategory: Boolean? = null,
        val idDepartment: Boolean? = null,
        val idTax: Boolean? = null,
        val quantity: Boolean? = null,
        val price: Boolean? = null,
        val multiplier: Boolean? = null,
        val courseSkuOptionValues: BillItemCourseSkuOptionValueFields? = null,
        val sku: SkuFields? = null,
        val course: CourseFields? = null,
        val componentPrice: Boolean? = null
)
