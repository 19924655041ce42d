package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

/**
 * Fidelity points account.
 */
data class FidelityPointsAccount(

    /**
     * Gets the id of fidelity points account.
     */
    val id: Long? = null,

    /**
     * Gets the id of fidelity points program.
     */

    val idFidelityPointsProgram: Long? = null,

    /**
     * Gets the id of fidelity customer.
     */

    val idFidelityCustomer: Long? = null,

    /**
     * Gets the amount of fidelity points account.
     */
    val amount: BigDecimal? = null

)
