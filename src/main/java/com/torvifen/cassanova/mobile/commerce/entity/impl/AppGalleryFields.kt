/*
 * Mirrors AppGallery with one nullable Boolean per property, all defaulting to null, and nests
 * FidelityAccountFields for fidelityAccount.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * The idAppContent flag has no matching property in AppGallery.
 */
data class AppGalleryFields(
        val id: Boolean? = null,
        val idFidelityAccount: Boolean? = null,
        val live: Boolean? = null,
        val position: Boolean? = null,
        val image: Boolean? = null,
    val idAppContent: Boolean? = null,
        val text: Boolean? = null,
        val lastUpdate: Boolean? = null,
        val fidelityAccount: FidelityAccountFields? = null
)
