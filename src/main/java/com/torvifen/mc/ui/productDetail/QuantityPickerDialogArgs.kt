/*
 * Carries the single addingToCart flag for the quantity picker dialog, converting it to and from a
 * Bundle under the key "addingToCart".
 */
package com.torvifen.mc.ui.productDetail

import android.os.Bundle

import androidx.navigation.NavArgs

data class QuantityPickerDialogArgs(
  val addingToCart: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("addingToCart", this.addingToCart)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuantityPickerDialogArgs {
      bundle.classLoader = QuantityPickerDialogArgs::class.java.classLoader
      val __addingToCart : Boolean
      // The flag has no default, so a bundle without the key fails with IllegalArgumentException
      // instead of silently reading false.
      if (bundle.containsKey("addingToCart")) {
        __addingToCart = bundle.getBoolean("addingToCart")
      } else {
        throw IllegalArgumentException("Required argument \"addingToCart\" is missing and does not have an android:defaultValue")
      }
      return QuantityPickerDialogArgs(__addingToCart)
    }
  }
}
