/*
 * Holds four optional Boolean flags, each defaulting to null, so a no-argument instance leaves
 * every flag unset. As a data class it compares and copies by these four values.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class ExternalOrdersMobileCommerceSettingsFields(
    val defaultDocumentNumberingId: Boolean? = null,
    val defaultSalesModeId: Boolean? = null,
    val otherDeliveryInfo: Boolean? = null,
    val otherDeliveryName: Boolean? = null,
) {
    /**
     * Prints each flag by name, writing null for any flag left unset.
     */
    override fun toString(): String = "ExternalOrdersMobileCommerceSettingsFields(defaultDocumentNumberingId=$defaultDocumentNumberingId, defaultSalesModeId=$defaultSalesModeId, otherDeliveryInfo=$otherDeliveryInfo, otherDeliveryName=$otherDeliveryName)"
}
