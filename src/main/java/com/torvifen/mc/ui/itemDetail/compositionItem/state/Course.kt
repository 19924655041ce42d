/*
 * Holds one course of a composition with its chosen options and optional quantity bounds, and
 * derives whether those bounds hold.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.state

data class Course(
    val id: String,
    val description: String,
    val position: Int?,
    val min: Int?,
    val max: Int?,
    val choices: List<CourseChoice>
) {

    val qt = choices.map { it.cartItem.intQuantity }.sum()

    val satisfied = (min == null || qt >= min) && (max == null || qt <= max)

    /**
     * Returns the remaining capacity, ignoring the edited choice's own quantity: max 3 with the
     * other choices totalling 2 gives 1. Returns null when there is no max.
     */
    fun availableQt(courseChoiceId: String?): Int? {
        val capacity = max ?: return null
        return maxOf(
            capacity - choices
                .filter { it.id != courseChoiceId }
                .map { it.cartItem.intQuantity }
                .sum(),
            0
        )
    }

    fun canChangeQt(qtDelta: Int): Boolean {
        return qtDelta < 0 || max == null || qt + qtDelta <= max
    }
}
