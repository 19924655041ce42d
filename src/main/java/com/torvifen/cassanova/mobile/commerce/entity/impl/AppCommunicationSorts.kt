/*
 * Holds two nullable Long values, datetime and position, both defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppCommunicationSorts(
    val datetime: Long? = null,
    val position: Long? = null
)
