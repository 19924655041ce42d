/*
 * A positioned content section holding positioned items, each with an optional image.
 */
package com.torvifen.mc.model.mc

data class Content(val id: Long, val title: String, val position: Int, val items: List<Item>) {
    data class Item(val id: Long, val title: String, val position: Int, val image: String?, val description: String)
}
