/*
 * Holds one item record as a plain data class whose only behaviour is the generated equals,
 * hashCode, toString and copy.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields and readers must null-check each one.
 */
data class Item(
    val description: String? = null,
    val descriptionExtended: String? = null,
    val idDepartment: String? = null,
    val idCategory: String? = null,
    val soldByWeight: Boolean? = null,
    val menu: Boolean? = null,
    val composition: Boolean? = null,
    val department: Department? = null,
    val category: Category? = null,
    val sku: List<Sku>? = null,
    val optionBindings: List<OptionBinding>? = null,
    val optionValueBindings: List<OptionValueBinding>? = null,
    val prices: List<Price>? = null,
    val courses: List<Course>? = null,
    val itemImages: List<ItemImage>? = null,
    val id: String? = null,
    val idAccount: Long? = null,
    val idSalesPoint: Long? = null
)
