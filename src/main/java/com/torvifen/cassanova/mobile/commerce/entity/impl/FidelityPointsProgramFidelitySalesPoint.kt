/*
 * Links a points program to a sales point by id, optionally carrying the sales point object
 * itself.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class FidelityPointsProgramFidelitySalesPoint(
    val id: Long? = null,
    val idFidelityPointsProgram: Long? = null,
    val idFidelitySalesPoint: Long? = null,
    val fidelitySalesPoint: FidelitySalesPoint? = null
)
