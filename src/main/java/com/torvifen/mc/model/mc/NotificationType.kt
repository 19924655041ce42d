/*
 * Four notification kinds; the constants carry no data or behavior.
 */
package com.torvifen.mc.model.mc

enum class NotificationType {
    COMMUNICATION,
    TRANSACTION,
    ORDER_STATUS,
    TEST
}
