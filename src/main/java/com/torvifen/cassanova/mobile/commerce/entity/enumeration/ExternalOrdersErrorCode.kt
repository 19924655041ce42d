package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * external orders error code
 */
enum class ExternalOrdersErrorCode {
    /**
     * user most fills the json with order information
     */
    MISSING_ORDER_INFO,

    /**
     * order must have a list of products,
     * cannot be empty or null
     */
    EMPTY_ORDER,

    /**
     * dueDate does not have a valid value
     */
    INVALID_DUE_DATE,

    /**
     * dueDate is missing,
     * which is mandatory in order to let the order be done
     */
    MISSING_DUE_DATE,

    /**
     * deliveryMode does not have a valid value
     */
    INVALID_DELIVERY_MODE,

    /**
     * DELIVERY requires an address,
     * PICKUP requires an idCompany
     */
    MISSING_DESTINATION,

    /**
     * it was requested a prepaid payment with an add-on but customer does not have any, or a not supported payment option
     */
    WRONG_PAYMENT,

    /**
     * onlineOrderEnabledOnMinimumAmount is set to true and organization has a minimumAmount
     */
    MINIMUM_AMOUNT_REQUIRED,

    /**
     * product still exists but is not available anymore
     */
    PRODUCT_NOT_AVAILABLE,

    /**
     * product exists but some information has changed
     */
    PRODUCT_CHANGED,

    /**
     * product's binding is invalid or one or more values changed
     */
    OPTION_VALUE_BINDING_CHANGED,

    /**
     * products costs has changed (i.e. you need to see it again, check new price)
     */
    PRICE_CHANGED,

    /**
     * requestedQuantity is greater than max stock
     */
    STOCK_NOT_AVAILABLE,

    /**
     * cost does not match organization.onlineOrderShippingFee
     */
    WRONG_SHIPPING_FEE,

    /**
     * company reached the maximum number of orders that are allowed
     */
    MAXIMUM_CAPACITY_REACHED
}
