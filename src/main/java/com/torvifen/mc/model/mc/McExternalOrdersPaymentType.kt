/*
 * The payment types of external orders, using the same constant names as PaymentType.
 */
package com.torvifen.mc.model.mc

enum class McExternalOrdersPaymentType {
    CN_CREDIT,
    TSPAY,
    STRIPE,
    CASH_ON_DELIVERY,
    CASH_ON_TABLE
}
