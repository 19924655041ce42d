/*
 * Builds argument-free NavDirections for the splash and welcome screens, each wrapping one action
 * id. The private constructor leaves the companion functions as the only entry point.
 */
package com.torvifen.fidelity

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** The global actions of the activity graph (nav_graph_main). */
class MainNavigationDirections private constructor() {
  companion object {
    fun actionSplashToMain(): NavDirections = ActionOnlyNavDirections(R.id.actionSplashToMain)

    fun actionSplashToSalesPoints(): NavDirections = ActionOnlyNavDirections(R.id.actionSplashToSalesPoints)

    fun actionWelcomeToMain(): NavDirections = ActionOnlyNavDirections(R.id.actionWelcomeToMain)

    fun actionWelcomeToSalesPoints(): NavDirections = ActionOnlyNavDirections(R.id.actionWelcomeToSalesPoints)
  }
}
