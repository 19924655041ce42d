/*
 * Describes the navigation from the course screen to the course-choice screen as a NavDirections
 * value. The companion factory builds an ActionCourseToCourseChoice, and a navigation controller
 * reads its action id and its Bundle of arguments. Its equality and hash compare all three ids.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.course

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R

class CourseFragmentDirections {

  class ActionCourseToCourseChoice(val itemId: String, val courseId: String, val courseChoiceId: String?) :
      NavDirections {
    override fun getActionId(): Int = R.id.actionCourseToCourseChoice

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("itemId", this.itemId)
      result.putString("courseId", this.courseId)
      // A null courseChoiceId is still put under its key, with a null value.
      result.putString("courseChoiceId", this.courseChoiceId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCourseToCourseChoice) return false
      if (this.itemId != other.itemId) return false
      if (this.courseId != other.courseId) return false
      if (this.courseChoiceId != other.courseChoiceId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = this.itemId.hashCode()
      result = 31 * result + this.courseId.hashCode()
      // A null courseChoiceId adds 0 to the hash. Each step multiplies by 31, in the same style as
      // a data class hash.
      result = 31 * result + (this.courseChoiceId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ActionCourseToCourseChoice(itemId=" + this.itemId + ", courseId=" +
        this.courseId + ", courseChoiceId=" + this.courseChoiceId + ")"
    }
  }

  companion object {
    fun actionCourseToCourseChoice(itemId: String, courseId: String, courseChoiceId: String?): NavDirections =
        ActionCourseToCourseChoice(itemId, courseId, courseChoiceId)
  }
}
