package com.torvifen.mc.model.mapping

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelitySalesPoint
import com.torvifen.mc.model.mc.Address
import java.math.BigDecimal

private fun displayAddress(street: String?, zipCode: String?, city: String?, district: String?, country: String?): String =
    listOf(street, listOfNotNull(zipCode, city, district?.let { "($it)" }).joinToString(" "), country)
        .filterNot { it.isNullOrBlank() }
        .joinToString(", ")

// A sales point's address on one line: "street, zip code city (district), country"
fun FidelitySalesPoint.getAddress(): String = displayAddress(street, zipcode, city, district, country)

@JvmName("addressOf")
fun getAddress(salesPoint: FidelitySalesPoint): String = salesPoint.getAddress()

// The customer's address without coordinates (SystemSource.locateAddress finds them); none without a street
val FidelityCustomer.address: Address?
    get() = customer?.run {
        street?.takeIf { it.isNotBlank() }?.let {
            Address(displayAddress(street, zipcode, city, district, country), null, street, city, null, district, country, zipcode)
        }
    }

fun FidelityCustomer.getVariation(): BigDecimal? = customer?.variation1
