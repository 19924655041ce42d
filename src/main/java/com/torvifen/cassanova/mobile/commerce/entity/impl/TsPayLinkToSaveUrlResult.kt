/*
 * Immutable pair of nullable strings, an id and tspayLinkToSaveUrl, both null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class TsPayLinkToSaveUrlResult(
    val id: String? = null,
    val tspayLinkToSaveUrl: String? = null
)
