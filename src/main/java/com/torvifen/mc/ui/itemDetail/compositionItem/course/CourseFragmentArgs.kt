/*
 * Carries the course screen's two string navigation arguments, compositionItemId and courseId, to
 * and from a Bundle under matching keys, so toBundle followed by fromBundle gives back equal args.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.course

import android.os.Bundle

import androidx.navigation.NavArgs

data class CourseFragmentArgs(val compositionItemId: String, val courseId: String) : NavArgs {
    companion object {
        /**
         * The class loader is set before any value is read. Each key must be present and hold a
         * non-null string. Example: a bundle with only compositionItemId fails the courseId
         * presence check with IllegalArgumentException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CourseFragmentArgs {
            bundle.classLoader = CourseFragmentArgs::class.java.classLoader
            
            if      (!bundle.containsKey("compositionItemId"))         throw IllegalArgumentException("Required argument \"compositionItemId\" is missing and does not have an android:defaultValue")
            val compositionItemId: String = bundle.getString("compositionItemId") ?: throw IllegalArgumentException("Argument \"compositionItemId\" is marked as non-null but was passed a null value.")
            if      (!bundle.containsKey("courseId"))                  throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            val courseId: String = bundle.getString("courseId") ?: throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
            return CourseFragmentArgs(compositionItemId, courseId)
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("compositionItemId", this.compositionItemId)
        bundle.putString("courseId", this.courseId)
        return bundle
    }
}
