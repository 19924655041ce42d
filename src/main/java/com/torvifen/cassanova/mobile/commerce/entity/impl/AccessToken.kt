package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * customerNetwork authorization token
 */
data class AccessToken (
    val token :  String?  =  null,
    val idFidelityCustomer: Long? = null,
    val fidelityCustomer: FidelityCustomer? = null
)
