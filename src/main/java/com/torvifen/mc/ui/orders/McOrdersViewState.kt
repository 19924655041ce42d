/*
 * Pairs the login flag with the loaded orders for the orders screen.
 */
package com.torvifen.mc.ui.orders

import com.torvifen.mc.model.mc.McOrder

data class McOrdersViewState(
    val isLogged: Boolean,
    val records: List<McOrder>
)
