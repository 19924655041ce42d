/*
 * One nullable flag per description field, each null unless set.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class ItemQueryFilterFields(
    val description: Boolean? = null,
    val descriptionLabel: Boolean? = null,
    val skuDescriptionLabel: Boolean? = null
)
