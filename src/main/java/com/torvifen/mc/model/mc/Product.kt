/*
 * A product's id, description, optional image url and a price already held as text.
 */
package com.torvifen.mc.model.mc

data class Product(val id: String, val description: String, val imageUrl: String?, val price: String)
