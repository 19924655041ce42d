/*
 * A news entry: its id, optional image, title and text, expired flag and type.
 */
package com.torvifen.mc.model.mc

data class News(
    val id: Long,
    val image: String?,
    val title: String,
    val text: String,
    val expired: Boolean,
    val newsType: NewsType
)
