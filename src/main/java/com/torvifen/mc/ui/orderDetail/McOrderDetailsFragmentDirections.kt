/*
 * Builds navigation actions that lead from the order-detail screen to one of two payment
 * destinations. Callers use the companion factories, which hand back private data classes typed
 * only as NavDirections, so the argument set for each action is fixed at creation. Navigation then
 * asks each action for its resource id and a Bundle holding every argument under a fixed string
 * key. The Stripe action also carries a BigDecimal total, which needs a type check to choose how
 * it goes into the Bundle.
 */
package com.torvifen.mc.ui.orderDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R
import java.io.Serializable
import java.math.BigDecimal

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class McOrderDetailsFragmentDirections private constructor() {
  companion object {
    fun actionOrderDetailToTsPay(
      salesPointId: Long,
      orderId: String,
      tsPayUrl: String
    ): NavDirections = ActionOrderDetailToTsPay(salesPointId, orderId, tsPayUrl)

    fun actionOrderDetailToStripe(
      salesPointId: Long,
      orderId: String,
      stripePublishableKey: String,
      total: BigDecimal,
      secret: String
    ):
        NavDirections = ActionOrderDetailToStripe(salesPointId, orderId, stripePublishableKey, total, secret)
  }

  /**
   * Being a data class gives the action value equality, so two actions with equal arguments
   * compare equal.
   */
  private data class ActionOrderDetailToTsPay(
    val salesPointId: Long,
    val orderId: String,
    val tsPayUrl: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionOrderDetailToTsPay

    /**
     * A new Bundle is built on every call, and the keys here are the names the arguments are
     * stored under.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("salesPointId", this.salesPointId)
      result.putString("orderId", this.orderId)
      result.putString("tsPayUrl", this.tsPayUrl)
      return result
    }
  }

  private data class ActionOrderDetailToStripe(
    val salesPointId: Long,
    val orderId: String,
    val stripePublishableKey: String,
    val total: BigDecimal,
    val secret: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionOrderDetailToStripe

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("salesPointId", this.salesPointId)
      result.putString("orderId", this.orderId)
      result.putString("stripePublishableKey", this.stripePublishableKey)
      // BigDecimal is not Parcelable but is Serializable through Number, so this first check fails
      // and total is stored with putSerializable under "total".
      if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
        result.putParcelable("total", this.total as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
        result.putSerializable("total", this.total as Serializable)
      } else {
        throw UnsupportedOperationException(BigDecimal::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("secret", this.secret)
      return result
    }
  }
}
