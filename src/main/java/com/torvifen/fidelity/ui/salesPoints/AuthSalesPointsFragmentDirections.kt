/*
 * Builds the navigation actions that leave the sign-in sales-point screen. The detail action
 * carries the sales point id in a bundle. The action to the main screen carries no arguments. The
 * welcome and splash actions are passed through from MainNavigationDirections unchanged.
 */
package com.torvifen.fidelity.ui.salesPoints

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torvifen.fidelity.MainNavigationDirections
import com.torvifen.fidelity.R

class AuthSalesPointsFragmentDirections private constructor() {
  private data class ActionSalesPointsToSalesPointDetail(
    val salesPointId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionSalesPointsToSalesPointDetail

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key must match the argument name the detail destination reads, or that destination
      // will not find the id.
      result.putLong("salesPointId", this.salesPointId)
      return result
    }
  }

  companion object {
    fun actionSalesPointsToSalesPointDetail(salesPointId: Long): NavDirections =
        ActionSalesPointsToSalesPointDetail(salesPointId)

    fun actionWelcomeToSalesPoints(): NavDirections =
        MainNavigationDirections.actionWelcomeToSalesPoints()

    fun actionWelcomeToMain(): NavDirections = MainNavigationDirections.actionWelcomeToMain()

    /**
     * This action needs no arguments, so an action-only direction is enough.
     */
    fun actionSalesPointsToMain(): NavDirections =
        ActionOnlyNavDirections(R.id.actionSalesPointsToMain)

    fun actionSplashToMain(): NavDirections = MainNavigationDirections.actionSplashToMain()

    fun actionSplashToSalesPoints(): NavDirections =
        MainNavigationDirections.actionSplashToSalesPoints()
  }
}
