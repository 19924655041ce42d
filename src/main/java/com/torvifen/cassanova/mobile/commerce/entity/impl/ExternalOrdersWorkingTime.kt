/*
 * Holds nullable integer start and duration values, each defaulting to null.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class ExternalOrdersWorkingTime(val start: Int? = null, val duration: Int? = null)
