/*
 * Builds the navigation action from the news list to news detail. It carries the action id
 * R.id.actionNewsToNewsDetail and puts the communication id into the argument Bundle as a Long
 * under the key communicationId.
 */
package com.torvifen.fidelity.ui.news

import android.os.Bundle

import androidx.navigation.NavDirections

import com.torvifen.fidelity.R

class BottomNewsFragmentDirections private constructor() {
  private data class ActionNewsToNewsDetail(
    val communicationId: Long,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionNewsToNewsDetail

    override fun getArguments(): Bundle = Bundle().apply {
      putLong("communicationId", this@ActionNewsToNewsDetail.communicationId)
    }
  }

  companion object {
    public fun actionNewsToNewsDetail(communicationId: Long): NavDirections =
        ActionNewsToNewsDetail(communicationId)
  }
}
