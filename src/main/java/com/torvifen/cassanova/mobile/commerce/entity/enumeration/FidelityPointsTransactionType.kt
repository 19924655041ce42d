package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * fidelity points transaction type
 */
enum class FidelityPointsTransactionType
{
//    #### Enumeration `FidelityPointsTransactionType`
//
//    Values:
//
//    - `ACHIEVEMENT`: the points are the result of an achievement;
//
//    - `PRIZE_REDEEM`: the transaction is due to the acquisition of a prize;
//
//    - `CORRECTION`: points manually modified in back-office;
//
//    - `INITIAL_AMOUNT`: points manually modified in registration to the Fidelity program

    ACHIEVEMENT,

    PRIZE_REDEEM,

    PRIZE_REDEEM_CANCELED,

    CORRECTION,

    INITIAL_AMOUNT
}
