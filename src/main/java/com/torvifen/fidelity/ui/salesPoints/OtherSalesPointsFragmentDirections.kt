/*
 * Builds the navigation action from this sales-point screen to a sales point's detail. The
 * selected id goes into the bundle under the key "salesPointId".
 */
package com.torvifen.fidelity.ui.salesPoints

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvifen.fidelity.R

class OtherSalesPointsFragmentDirections private constructor() {
  private data class ActionSalesPointsToSalesPointDetail(
    val salesPointId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionSalesPointsToSalesPointDetail

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("salesPointId", this.salesPointId)
      return result
    }
  }

  companion object {
    fun actionSalesPointsToSalesPointDetail(salesPointId: Long): NavDirections =
        ActionSalesPointsToSalesPointDetail(salesPointId)
  }
}
