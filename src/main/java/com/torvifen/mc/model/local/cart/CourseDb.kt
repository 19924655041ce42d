/*
 * A course as kept locally: an id and its description text.
 */
package com.torvifen.mc.model.local.cart

data class CourseDb(val id: String, val description: String)
