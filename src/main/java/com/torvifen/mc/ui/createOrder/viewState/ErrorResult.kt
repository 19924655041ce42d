/*
 * Outcomes of a failed order attempt, passed to the form's error handling.
 */
package com.torvifen.mc.ui.createOrder.viewState

enum class ErrorResult {
    EMPTY_ORDER,
    TO_CART,
    MAX_CAPACITY_REACHED,
    CHECK_ORDER,
    TS_PAY_NULL_TRANSACTION,
    STRIPE_NULL_CLIENT
}
