package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * fidelity prize redeem status
 */
enum class FidelityPrizeRedeemStatus
{
//    #### Enumeration `FidelityPrizeRedeemStatus`
//
//    The status of a prize acquisition is described
//
//    Values:
//
//    -    `ORDERED`: the customer has requested the prize and the points have been withdrawn;
//    -    `DELIVERED`: the prize has been delivered to the customer;
//    -    `CANCELED`: the request has been canceled.

    ORDERED,

    DELIVERED,

    CANCELED
}
