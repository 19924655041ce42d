package com.torvifen.cassanova.mobile.commerce.entity.impl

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
    val idSalesPoint: Boolean? = null
)
