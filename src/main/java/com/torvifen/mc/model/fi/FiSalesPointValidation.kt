/*
 * Names three sales point validation outcomes; the constants carry no data.
 */
package com.torvifen.mc.model.fi

enum class FiSalesPointValidation {
    CLEAR_CART,
    NO_MOBILE_COMMERCE_SALES_POINT_SELECTED,
    NO_SALES_POINT_AVAILABLE
}
