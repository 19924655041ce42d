/*
 * Builds Navigation-component directions for the actions leaving the other screen. Each companion
 * factory returns a NavDirections naming one action id; only the Content action carries an
 * argument, while the rest use ActionOnlyNavDirections with no arguments.
 */
package com.torvifen.fidelity.ui.other

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torvifen.fidelity.R

/**
 * The class body is empty apart from its nested type and companion, so callers use the companion
 * factories.
 */
class FiOtherFragmentDirections constructor(
) {
  /**
   * As a data class, two instances with the same contentId are equal.
   */
  data class ActionOtherToContent(
    val contentId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionOtherToContent

    /**
     * A fresh Bundle is built on each call; the destination must read the same "contentId" key as
     * a Long.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("contentId", this.contentId)
      return result
    }
  }

  companion object {
    fun actionOtherToGallery(): NavDirections =
        ActionOnlyNavDirections(R.id.actionOtherToGallery)

    fun actionOtherToNews(): NavDirections = ActionOnlyNavDirections(R.id.actionOtherToNews)

    fun actionOtherToSalesPoints(): NavDirections =
        ActionOnlyNavDirections(R.id.actionOtherToSalesPoints)

    /**
     * Unlike the other factories, this one refers to a snake_case action id, which must match the
     * navigation graph.
     */
    fun actionOtherFragmentToDeleteAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otherFragment_to_deleteAccountFragment)

    fun actionOtherToContent(contentId: Long): NavDirections = ActionOtherToContent(contentId)

    fun actionOtherToMyId(): NavDirections = ActionOnlyNavDirections(R.id.actionOtherToMyId)

    fun actionOtherToProfile(): NavDirections = ActionOnlyNavDirections(R.id.actionOtherToProfile)

    fun actionOtherToCredit(): NavDirections = ActionOnlyNavDirections(R.id.actionOtherToCredit)

    fun actionOtherToPointsPrograms(): NavDirections =
        ActionOnlyNavDirections(R.id.actionOtherToPointsPrograms)
  }
}
