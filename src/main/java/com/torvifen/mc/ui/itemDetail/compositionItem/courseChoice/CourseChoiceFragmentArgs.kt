/*
 * Carries a course choice screen's navigation arguments to and from a Bundle. itemId and courseId
 * must be present and non-null. The courseChoiceId key must be present, but its value may be null.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.courseChoice

import android.os.Bundle

import androidx.navigation.NavArgs

data class CourseChoiceFragmentArgs(
    val itemId: String,
    val courseId: String,
    val courseChoiceId: String?
) : NavArgs {
    /**
     * All three keys are always written, including a null courseChoiceId, so fromBundle accepts
     * the result.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("itemId", this.itemId)
        result.putString("courseId", this.courseId)
        result.putString("courseChoiceId", this.courseChoiceId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CourseChoiceFragmentArgs {
            // Sets the class loader before any value is read.
            bundle.classLoader = CourseChoiceFragmentArgs::class.java.classLoader
            val __itemId : String?
            if (bundle.containsKey("itemId")) {
                __itemId = bundle.getString("itemId")
                if (__itemId == null) {
                    throw IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __courseId : String?
            if (bundle.containsKey("courseId")) {
                __courseId = bundle.getString("courseId")
                if (__courseId == null) {
                    throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            // A courseChoiceId key that holds null gives null in the arguments, but a bundle
            // without the key throws.
            val __courseChoiceId : String?
            if (bundle.containsKey("courseChoiceId")) {
                __courseChoiceId = bundle.getString("courseChoiceId")
            } else {
                throw IllegalArgumentException("Required argument \"courseChoiceId\" is missing and does not have an android:defaultValue")
            }
            // After the checks above, __itemId and __courseId cannot be null here.
            return CourseChoiceFragmentArgs(__itemId, __courseId, __courseChoiceId)
        }
    }
}
