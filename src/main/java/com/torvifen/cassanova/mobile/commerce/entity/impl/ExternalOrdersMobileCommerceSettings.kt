/*
 * Holds four optional strings: the default document numbering and sales mode identifiers, plus the
 * other-delivery name and info, each defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class ExternalOrdersMobileCommerceSettings(val defaultDocumentNumberingId: String? = null, val defaultSalesModeId: String? = null, val otherDeliveryInfo: String? = null, val otherDeliveryName: String? = null)
