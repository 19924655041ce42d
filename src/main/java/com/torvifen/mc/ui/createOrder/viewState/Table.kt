/*
 * A table the order can be sent to, with its id and displayed name.
 */
package com.torvifen.mc.ui.createOrder.viewState

data class Table(val id: String, val name: String)
