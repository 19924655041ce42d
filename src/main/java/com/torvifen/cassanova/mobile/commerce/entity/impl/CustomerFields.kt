/*
 * Carries one nullable Boolean flag per customer attribute, from idOrganization to idSalesPoint,
 * with only the data class's generated equality, hashing and copy.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Every flag defaults to null, so callers set only those they name, and null stays distinct from
 * an explicit false.
 */
data class CustomerFields(
    val idOrganization : Boolean? = null,
    val name : Boolean? = null,
    val dateOfBirth : Boolean? = null,
    val gender : Boolean? = null,
    val vatNumber : Boolean? = null,
    val taxCode : Boolean? = null,
    val street : Boolean? = null,
    val city : Boolean? = null,
    val zipcode : Boolean? = null,
    val district : Boolean? = null,
    val country : Boolean? = null,
    val phoneNumber : Boolean? = null,
    val lotteryCode : Boolean? = null,
    val email : Boolean? = null,
    val variation1 : Boolean? = null,
    val variation2 : Boolean? = null,
    val variation3 : Boolean? = null,
    val variation4 : Boolean? = null,
    val id : Boolean? = null,
    val idAccount : Boolean? = null,
    val idSalesPoint : Boolean? = null
)
