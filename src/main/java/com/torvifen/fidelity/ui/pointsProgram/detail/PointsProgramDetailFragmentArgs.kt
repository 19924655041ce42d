/*
 * Carries the single required points program id between a Bundle and a typed object. toBundle and
 * fromBundle use the same key, so the two must stay in step for a round trip to work.
 */
package com.torvifen.fidelity.ui.pointsProgram.detail

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PointsProgramDetailFragmentArgs(
  val pointsProgramId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("pointsProgramId", this.pointsProgramId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PointsProgramDetailFragmentArgs {
      bundle.classLoader = PointsProgramDetailFragmentArgs::class.java.classLoader
      val __pointsProgramId : Long
      // Checked explicitly because getLong would quietly return 0 for an absent key.
      if (bundle.containsKey("pointsProgramId")) {
        __pointsProgramId = bundle.getLong("pointsProgramId")
      } else {
        throw IllegalArgumentException("Required argument \"pointsProgramId\" is missing and does not have an android:defaultValue")
      }
      return PointsProgramDetailFragmentArgs(__pointsProgramId
      )
    }
  }
}
