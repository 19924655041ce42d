/*
 * Builds a course choice's display text: the SKU description alone, or, when option values exist,
 * the description plus a newline and their display texts joined by commas.
 */
package com.torvifen.mc.ui.orderDetail

import com.torvifen.mc.model.mc.cart.CourseChoice

internal object CourseChoiceDescription : (CourseChoice) -> String {
    override fun invoke(choice: CourseChoice): String {
        val description = choice.choice.displaySkuDescription
        val detailsLine = choice.choice.optionValues.joinToString(",", transform = OptionValueDisplayText)
        return when {
            detailsLine.isEmpty() -> description
            else -> "$description\n$detailsLine"
        }
    }
}
