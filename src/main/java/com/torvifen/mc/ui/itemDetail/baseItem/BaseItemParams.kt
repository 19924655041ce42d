/*
 * Identifies the item to open: as a plain item, optionally with a cart line, or as a choice within
 * a course.
 */
package com.torvifen.mc.ui.itemDetail.baseItem

sealed class BaseItemParams {
    abstract val itemId: String

    data class Standard(override val itemId: String, val cartItemId: Long?) : BaseItemParams()

    data class CourseChoice(override val itemId: String, val courseId: String, val courseChoiceId: String?) : BaseItemParams()
}
