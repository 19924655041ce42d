/*
 * Converts an external orders payment type to the app's payment type by constant name; a name
 * missing from the app enum throws.
 */
package com.torvifen.mc.model.mapping

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.ExternalOrdersPaymentType
import com.torvifen.mc.model.mc.PaymentType

fun ExternalOrdersPaymentType.toMcPaymentType(): PaymentType = PaymentType.valueOf(name)
