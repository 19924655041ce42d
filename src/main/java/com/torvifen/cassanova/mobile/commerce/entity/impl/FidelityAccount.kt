/*
 * Groups an id, contact links, email, phone, account, sales points and circuit, all nullable and
 * null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class FidelityAccount(
    val id: Long? = null,
    val websiteLink: String? = null,
    val facebookLink: String? = null,
    val twitterLink: String? = null,
    val googleplusLink: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val account: Account? = null,
    val fidelitySalesPoints: List<FidelitySalesPoint>? = null,
    val fidelityCircuit: FidelityCircuit? = null
)
