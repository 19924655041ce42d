package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * external orders payment type
 */
enum class ExternalOrdersPaymentType
{
    /**
     * customer will use its own addOn for the prepayment
     */
    CN_CREDIT,

    /**
     * payment will be issued on delivery by providing a tspay bankcard
     */
    TSPAY,

    /**
     * payment will be issued on delivery but will be earned on CN addOn
     */
    CASH_ON_DELIVERY,

    /**
     * customer will use their stripe account to pay, must have at least 1 stripe account stored if requested
     */
    STRIPE,

    /**
     * this is supported on inStoreOrders only
     */
    CASH_ON_TABLE
}
