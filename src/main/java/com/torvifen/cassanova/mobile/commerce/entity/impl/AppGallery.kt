package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.commons.util.date.Timestamp

/**
 * Entity object, representing an app gallery item
 */
data class AppGallery(
        val id: Long? = null,
        val idFidelityAccount: Long? = null,
        val live: Boolean? = null,
        val position: Int? = null,
        val image: String? = null,
        val text: String? = null,
        val lastUpdate: Timestamp? = null,
        val fidelityAccount: FidelityAccount? = null
)
