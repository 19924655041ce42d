/*
 * A course choice with its course id and optional item and category ids.
 */
package com.torvifen.mc.model.mc.item

data class CourseChoice(
    val id: String,
    val courseId: String,
    val idItem: String?,
    val idCategory: String?
)
