/*
 * Describes a bill item as a tree of nullable flags, with a Boolean for each scalar property and
 * its own Fields type for each of the last three, so the tree nests into option values, course
 * SKUs and the SKU; all default to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class BillItemFields(
    val idItem: Boolean? = null,
    val idSku: Boolean? = null,
    val idCategory: Boolean? = null,
    val idDepartment: Boolean? = null,
    val idTax: Boolean? = null,
    val rowNumber: Boolean? = null,
    val quantity: Boolean? = null,
    val price: Boolean? = null,
    val percentageVariation: Boolean? = null,
    val variationType: Boolean? = null,
    val subtotal: Boolean? = null,
    val menu: Boolean? = null,
    val composition: Boolean? = null,
    val shippingCost: Boolean? = null,
    val note: Boolean? = null,
    val itemOptionValues: BillItemOptionValueFields? = null,
    val billItemCourseSkus: BillItemCourseSkuFields? = null,
    val sku: SkuFields? = null,
)
