/*
 * Holds three optional string lists; a null list never equals an empty one.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class ItemQueryFilter(
    val description: List<String>? = null,
    val descriptionLabel: List<String>? = null,
    val skuDescriptionLabel: List<String>? = null,
)
