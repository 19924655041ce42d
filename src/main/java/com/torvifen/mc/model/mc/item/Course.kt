/*
 * A course with an optional position, optional min and max bounds, and its choices.
 */
package com.torvifen.mc.model.mc.item

data class Course(
    val id: String,
    val description: String,
    val position: Int?,
    val min: Int?,
    val max: Int?,
    val courseChoices: List<CourseChoice>
)
