/*
 * Pairs each property name of Price with a nullable Boolean flag, and adds nine more flags, such
 * as skus and metaTitle, that Price does not declare.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Every flag defaults to null, so an omitted flag stays distinct from an explicit false.
 */
data class PriceFields(
    val idItem: Boolean? = null,
    val idSku: Boolean? = null,
    val idOptionValueBinding: Boolean? = null,
    val idSalesMode: Boolean? = null,
    val idCourseChoice: Boolean? = null,
    val price: Boolean? = null,
    val percentagePrice: Boolean? = null,

    val id: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null,
    val skus: Boolean? = null,
    val metaTitle: Boolean? = null,
    val metaDescription: Boolean? = null,
    val externalRef: Boolean? = null,
    val metaKeywords: Boolean? = null,
    val mobileCommerceShowPrice: Boolean? = null,
    val productClass: Boolean? = null,
    val mobileCommercePosition: Boolean? = null,
    val value: Boolean? = null
)
