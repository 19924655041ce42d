package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * Fidelity prepaid transaction type
 */
enum class FidelityPrepaidTransactionType
{
//    #### Enumeration `FidelityPrepaidTransactionType`
//
//    Values:
//
//    - `RELOAD`: the transaction is a recharge;
//
//    - `SALE`: the transaction is a purchase;
//
//    - `CORRECTION`: the transaction is related to a manual change in the back-office;
//
//    - `INITIAL_AMOUNT`: points manually modified in registration to the Fidelity program

    RELOAD,

    SALE,

    CORRECTION,

    INITIAL_AMOUNT
}
