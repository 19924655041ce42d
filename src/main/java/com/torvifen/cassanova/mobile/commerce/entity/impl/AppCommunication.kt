/*
 * Holds one communication record with its type, title, text, image string, linked fidelity sales
 * points and promotion, all optional and defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.CommunicationType

data class AppCommunication(
    val id: kotlin.Long? = null,
    val communicationType: CommunicationType? = null,
    val title: kotlin.String? = null,
    val text: kotlin.String? = null,
    val image: kotlin.String? = null,
    val fidelitySalesPoints: kotlin.collections.List<com.torvifen.cassanova.mobile.commerce.entity.impl.AppCommunicationFidelitySalesPoint>? = null,
    val appPromo: com.torvifen.cassanova.mobile.commerce.entity.impl.AppPromo? = null,
)
