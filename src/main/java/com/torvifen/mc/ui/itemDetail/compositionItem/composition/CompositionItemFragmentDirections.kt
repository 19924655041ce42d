/*
 * Builds the two actions from the composition screen: opening a course, and opening a course
 * choice that may already exist. Each private data class writes its ids into a Bundle under fixed
 * keys when navigation requests the arguments.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.composition

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R

class CompositionItemFragmentDirections private constructor() {
    private data class ActionCompositionToCourse(val compositionItemId: String, val courseId: String) : NavDirections {
        override fun getActionId(): Int = R.id.actionCompositionToCourse

        override fun getArguments(): Bundle = Bundle().apply {
            // The item id goes under compositionItemId here but under itemId in the course choice
            // action; each key must match its destination.
            putString("compositionItemId", compositionItemId)
            putString("courseId", courseId)
        }
    }

    private data class ActionCompositionToCourseChoice(val itemId: String, val courseId: String, val courseChoiceId: String?) :
        NavDirections {
        override fun getActionId(): Int = R.id.actionCompositionToCourseChoice

        override fun getArguments(): Bundle = Bundle().apply {
            putString("itemId", itemId)
            putString("courseId", courseId)
            // A null courseChoiceId is stored as a null string under its key rather than left out.
            putString("courseChoiceId", courseChoiceId)
        }
    }

    companion object {
        fun actionCompositionToCourse(compositionItemId: String, courseId: String): NavDirections =
            ActionCompositionToCourse(compositionItemId, courseId)

        fun actionCompositionToCourseChoice(itemId: String, courseId: String, courseChoiceId: String?): NavDirections =
            ActionCompositionToCourseChoice(itemId, courseId, courseChoiceId)
    }
}
