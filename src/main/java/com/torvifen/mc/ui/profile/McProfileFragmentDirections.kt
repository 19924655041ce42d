package com.torvifen.mc.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.Address
import java.io.Serializable

class McProfileFragmentDirections private constructor() {
  private data class NavigateToInsertAddress(
    val address: Address? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navigateToInsertAddress

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
        result.putParcelable("address", this.address as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
        result.putSerializable("address", this.address as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun navigateToInsertName(): NavDirections = ActionOnlyNavDirections(R.id.navigateToInsertName)

    fun navigateToInsertPhone(): NavDirections = ActionOnlyNavDirections(R.id.navigateToInsertPhone)

    fun navigateToInsertAddress(address: Address? = null): NavDirections =
        NavigateToInsertAddress(address)

    fun navigateToInsertLotteryCode(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToInsertLotteryCode)
  }
}
