/*
 * The customer's identity and contacts, device id, optional address, Stripe settings, prepaid
 * accounts, verification flag and optional lottery code.
 */
package com.torvifen.mc.model.mc

data class McCustomer(
    val customerId: String,
    val username: String,
    val name: String?,
    val email: String?,
    val phoneNumber: String?,
    val idAppCustomerDevice: Long,
    val address: Address?,
    val stripeEnabled: Boolean,
    val stripePublishableKey: String?,
    val prepaidAccounts: List<PrepaidAccount>,
    val verified: Boolean,
    val lotteryCode: String?
)
