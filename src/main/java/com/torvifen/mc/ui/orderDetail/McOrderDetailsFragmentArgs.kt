/*
 * Carries the order details screen's single nullable orderId argument and converts it to and from
 * a Bundle under the key "orderId".
 */
package com.torvifen.mc.ui.orderDetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class McOrderDetailsFragmentArgs(
  val orderId: String?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): McOrderDetailsFragmentArgs {
      bundle.setClassLoader(McOrderDetailsFragmentArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return McOrderDetailsFragmentArgs(__orderId)
    }
  }
}
