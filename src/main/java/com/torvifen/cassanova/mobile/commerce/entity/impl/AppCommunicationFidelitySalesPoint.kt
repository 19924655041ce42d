/*
 * Pairs a communication id with a fidelity sales point, carrying the referenced id and,
 * optionally, the full FidelitySalesPoint object.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppCommunicationFidelitySalesPoint(
    val idAppCommunication: kotlin.Long? = null,
    /**
     * Id of the referenced [com.torvifen.cassanova.mobile.commerce.entity.impl.FidelitySalesPoint]
     */
    val idFidelitySalesPoint: kotlin.Long? = null,
    val fidelitySalesPoint: com.torvifen.cassanova.mobile.commerce.entity.impl.FidelitySalesPoint? = null,
)
