package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * prepayment status
 */
enum class PrepaymentStatus
{
//    #### Enumeration `PrepaymentStatus`
//
//    The payment status is described
//
//    Values:
//
//    - `WAITING`: the payment has not yet finished the processing;
//
//    - `FAILED`: the payment has been refused;
//
//    - `PAYED`: payment done;
//
//    - `REFUNDED`: payment reimbursed;
//
//    - `AUTHORIZED`: the payment has been authorized but not charged

    WAITING,

    FAILED,

    PAYED,

    REFUNDED,

    AUTHORIZED
}
