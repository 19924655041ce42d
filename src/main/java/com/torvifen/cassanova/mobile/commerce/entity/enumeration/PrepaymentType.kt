package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * prepayment type
 */
enum class PrepaymentType
{
//    #### Enumeration `PrepaymentType`
//
//    The types of prepayment are described.
//
//    Values:
//
//    - `TSPAY`: TsPay payment system
//    - `CN_CREDIT`:  payment with an account that has the CREDIT add-on
//    - `STRIPE`: request to receive payment via Stripe

    TSPAY,

    CN_CREDIT,

    STRIPE
}
