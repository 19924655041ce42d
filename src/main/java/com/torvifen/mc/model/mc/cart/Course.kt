/*
 * Immutable record of a course: its id, description and available CourseChoice entries.
 */
package com.torvifen.mc.model.mc.cart

data class Course(val id: String, val description: String, val choices: List<CourseChoice>)
