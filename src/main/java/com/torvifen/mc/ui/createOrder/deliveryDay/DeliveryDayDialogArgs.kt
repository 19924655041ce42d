/*
 * Carries the required selectingDeliveryTime flag to the delivery-day dialog as a Bundle under the
 * key selectingDeliveryTime, and reads it back.
 */
package com.torvifen.mc.ui.createOrder.deliveryDay

import android.os.Bundle

import androidx.navigation.NavArgs

data class DeliveryDayDialogArgs(val selectingDeliveryTime: Boolean) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("selectingDeliveryTime", this.selectingDeliveryTime)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliveryDayDialogArgs {
      bundle.classLoader = DeliveryDayDialogArgs::class.java.classLoader
      // A missing key throws rather than defaulting to false, since getBoolean alone would return
      // false for an absent key.
      if (!bundle.containsKey("selectingDeliveryTime")) {
        throw IllegalArgumentException("Required argument \"selectingDeliveryTime\" is missing and does not " +
            "have an android:defaultValue")
      }
      val selectingDeliveryTime = bundle.getBoolean("selectingDeliveryTime")
      return DeliveryDayDialogArgs(selectingDeliveryTime)
    }
  }
}
