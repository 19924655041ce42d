/*
 * Mirrors AppGalleryFilter's property names with one nullable Boolean each.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppGalleryFilterFields(
    val id: Boolean? = null,
    val idFidelityAccount: Boolean? = null,
    val live: Boolean? = null,
)
