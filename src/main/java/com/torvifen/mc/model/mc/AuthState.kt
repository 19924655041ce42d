/*
 * Names four authentication stages; the constants carry no data, only their declaration order.
 */
package com.torvifen.mc.model.mc

enum class AuthState {
    WELCOME,
    AUTHENTICATED,
    SALES_POINTS,
    MAIN
}
