/*
 * Five prepayment states; the constants carry no data or behavior.
 */
package com.torvifen.mc.model.mc

enum class McPrepaymentStatus {
    WAITING,
    FAILED,
    PAYED,
    REFUNDED,
    AUTHORIZED
}
