package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Field flags for a fidelity customer. Every flag defaults to null, and the customer and
 * prepaidAccounts relations take their own field classes instead of a Boolean.
 */
data class FidelityCustomerFields(
    /**
     * Gets scalar fields of fidelity customer.
     */
    val id: Boolean? = null,

    /**
     * Gets scalar fields of fidelity customer.
     */
    val idCustomer: Boolean? = null,

    /**
     * Gets scalar fields of fidelity customer.
     */
    val username: Boolean? = null,

    /**
     * Gets scalar fields of fidelity customer.
     */
    val enterpriseVerified: Boolean? = null,

    /**
     * Gets scalar fields of fidelity customer.
     */
    val facebookVerified: Boolean? = null,

    /**
     * Gets scalar fields of fidelity customer 1..1 relation.
     */
    val customer: CustomerFields? = null,

    /**
     * Gets scalar fields of fidelity prepaid accounts relation.
     */
    val prepaidAccounts: FidelityPrepaidAccountFields? = null
)
