/*
 * Navigation directions from this screen to news detail. The action puts communicationId into the
 * Bundle as a Long under the key "communicationId", and the private constructor leaves the
 * companion factory as the way to build it.
 */
package com.torvifen.fidelity.ui.news

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvifen.fidelity.R

class OtherNewsFragmentDirections private constructor() {
  data class ActionNewsToNewsDetail(
    val communicationId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionNewsToNewsDetail

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("communicationId", this.communicationId)
      return result
    }
  }

  companion object {
    fun actionNewsToNewsDetail(communicationId: Long): NavDirections =
        ActionNewsToNewsDetail(communicationId)
  }
}
