package com.torvifen.mc.model.mc

// The payment types of the sales point configuration and of create order: the same values as an order's payment type
// (a class of its own: the generated ConfigurationDao_Impl imports it from Java)
enum class PaymentType {
    CN_CREDIT,
    TSPAY,
    STRIPE,
    CASH_ON_DELIVERY,
    CASH_ON_TABLE
}
