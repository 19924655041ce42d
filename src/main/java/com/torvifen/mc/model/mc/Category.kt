/*
 * A category's id, an optional image url and its description text.
 */
package com.torvifen.mc.model.mc

data class Category(val id: String, val imageUrl: String?, val description: String)
