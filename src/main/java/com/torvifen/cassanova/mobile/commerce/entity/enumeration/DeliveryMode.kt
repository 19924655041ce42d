package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * Used to describe the type of delivery an order requires
 *
 *
 *  * PICKUP: the order will be picked up in one of the shops
 *  * DELIVERY: the order will be delivered to the chosen address
 *  * OTHER: a non specified delivery type, like Just Eat, UberEats and others.
 */
enum class DeliveryMode {

    /**
     * the order will be picked up in one of the shops
     */
    PICKUP,

    /**
     * the order will be delivered to the chosen address
     */
    DELIVERY,

    /**
     * a non specified delivery type, like Just Eat, UberEats and others.
     */
    OTHER,

    /**
     * Only used for inStoreOrders, when the order is personified and statted at a table.
     */
    TABLE;
}
