/*
 * Navigation directions from the home screen: actionHomeToContactDialog wraps a reason string in a
 * NavDirections whose arguments Bundle carries it under the "reason" key for the contact dialog
 * action.
 */
package com.torvifen.fidelity.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvifen.fidelity.R

class HomeFragmentDirections private constructor() {
  private data class ActionHomeToContactDialog(
    val reason: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionHomeToContactDialog

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("reason", this.reason)
      return result
    }
  }

  companion object {
    fun actionHomeToContactDialog(reason: String): NavDirections = ActionHomeToContactDialog(reason)
  }
}
