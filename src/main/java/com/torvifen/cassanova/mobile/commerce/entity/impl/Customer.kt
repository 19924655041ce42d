/*
 * Holds one customer record as an immutable value, with personal, tax, address and contact fields,
 * four BigDecimal variation values and several identifiers.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.CustomerGender
import com.torvifen.commons.util.date.Datetime
import java.math.BigDecimal

/**
 * Every property defaults to null, so Customer() builds an empty record and callers name only
 * known fields; as a data class, equality and copy() cover all twenty-one properties.
 */
data class Customer (
    val idOrganization : String? = null,
    val name:String? = null,
    val dateOfBirth:Datetime? = null,
    val gender: CustomerGender? = null,
    val vatNumber:String? = null,
    val taxCode:String? = null,
    val street:String? = null,
    val city:String? = null,
    val zipcode:String? = null,
    val district:String? = null,
    val country:String? = null,
    val phoneNumber:String? = null,
    val  lotteryCode:String? = null,
    val email:String? = null,
    val variation1:BigDecimal? = null,
    val variation2:BigDecimal? = null,
    val variation3:BigDecimal? = null,
    val variation4:BigDecimal? = null,
    val id:String? = null,
    val idAccount:Long? = null,
    val idSalesPoint:Long? = null
)
