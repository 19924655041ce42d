/*
 * Builds the two navigation actions out of the main screen, one to the composition detail and one
 * to the standard detail. Each action carries the item id and cart item id in a bundle, under the
 * keys MainFragmentArgs reads. The action id selects the destination.
 */
package com.torvifen.mc.ui.itemDetail.main

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R

class MainFragmentDirections {
  companion object {
    fun actionMainToComposition(
      itemId: String,
      cartItemId: Long
    ): NavDirections = ActionMainToComposition(itemId, cartItemId)

    fun actionMainToStandard(itemId: String, cartItemId: Long): NavDirections =
        ActionMainToStandard(itemId, cartItemId)
  }

  /**
   * Private, so callers see only NavDirections; being a data class gives equality by item id and
   * cart item id.
   */
  private data class ActionMainToComposition(
    val itemId: String,
    val cartItemId: Long
  ) : NavDirections {
    override fun getActionId() = R.id.actionMainToComposition

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("itemId", this.itemId)
      // The cart item id is always written, -1 included, so the destination can tell "none" from a
      // real id.
      result.putLong("cartItemId", this.cartItemId)
      return result
    }
  }

  private data class ActionMainToStandard(
    val itemId: String,
    val cartItemId: Long
  ) : NavDirections {
    override fun getActionId() = R.id.actionMainToStandard

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("itemId", this.itemId)
      result.putLong("cartItemId", this.cartItemId)
      return result
    }
  }
}
