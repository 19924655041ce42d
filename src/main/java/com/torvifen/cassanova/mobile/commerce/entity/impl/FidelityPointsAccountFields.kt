package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Scalar fields of fidelity points account
 */
data class FidelityPointsAccountFields(
    /**
     * Field flag for the id of fidelity points account.
     */
    val id: Boolean? = null,

    /**
     * Field flag for the id of fidelity points program.
     */
    val idFidelityPointsProgram: Boolean? = null,

    /**
     * Field flag for the id of fidelity customer.
     */
    val idFidelityCustomer: Boolean? = null,

    /**
     * Field flag for the amount of fidelity points account.
     */
    val amount: Boolean? = null,
    val account: Boolean? = null,
    val creditValidityEndDate: Boolean? = null

)
