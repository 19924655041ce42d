/*
 * A gallery image reference with optional caption text.
 */
package com.torvifen.mc.model.mc

data class GalleryImage(val image: String, val text: String?)
