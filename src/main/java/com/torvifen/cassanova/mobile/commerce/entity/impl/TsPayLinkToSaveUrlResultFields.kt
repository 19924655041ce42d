/*
 * One nullable Boolean per property of TsPayLinkToSaveUrlResult, all null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class TsPayLinkToSaveUrlResultFields(
    val id: Boolean? = null,
    val tspayLinkToSaveUrl: Boolean? = null
)
