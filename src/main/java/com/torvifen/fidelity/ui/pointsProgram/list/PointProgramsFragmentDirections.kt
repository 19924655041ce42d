/*
 * Describes the navigation step from the points program list to the program detail screen,
 * carrying the chosen program's id. The companion factory wraps the id in the action class, and
 * the navigation controller uses that class's action id and argument bundle.
 */
package com.torvifen.fidelity.ui.pointsProgram.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvifen.fidelity.R

class PointProgramsFragmentDirections {

    public class ActionPointProgramsFragmentToPointsProgramDetailFragment(
        public val pointsProgramId: Long
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_pointProgramsFragment_to_pointsProgramDetailFragment

        public override fun getArguments(): Bundle {
            val result = Bundle()
            // The key "pointsProgramId" must match the argument name the detail destination reads,
            // or the id will not arrive.
            result.putLong("pointsProgramId", this.pointsProgramId)
            return result
        }

        /**
         * Equality and hash depend only on the id, so two actions for the same program are equal.
         */
        public override fun hashCode(): Int {
            return this.pointsProgramId.hashCode()
        }

        public override fun toString(): String {
            return "ActionPointProgramsFragmentToPointsProgramDetailFragment(pointsProgramId=" + this.pointsProgramId + ")"
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionPointProgramsFragmentToPointsProgramDetailFragment) {
                return false
            }
            if (this.pointsProgramId != other.pointsProgramId) {
                return false
            }
            return true
        }
    }

    companion object {
        fun actionPointProgramsFragmentToPointsProgramDetailFragment(pointsProgramId: Long):
                NavDirections = ActionPointProgramsFragmentToPointsProgramDetailFragment(pointsProgramId)
    }
}
