/*
 * The ways an order can reach the customer; the entity mapping matches these constants by name.
 */
package com.torvifen.mc.model.mc

enum class McDeliveryMode {
    PICKUP,
    DELIVERY,
    OTHER,
    TABLE
}
