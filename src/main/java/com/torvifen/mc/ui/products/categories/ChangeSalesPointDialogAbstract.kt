/*
 * Base bottom sheet that hosts the sales point list and turns a configuration outcome into
 * feedback for the user. A Right result means success and shows nothing. A Left carries a
 * validation value that picks either a snackbar message or a confirm dialog. That dialog's OK
 * button hands the same id to the subclass's clearCart, so subclasses only supply clearCart and
 * feed the shared adapter.
 */
package com.torvifen.mc.ui.products.categories

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.core.R
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.ui.base.BaseBottomSheetDialogFragment

@Suppress("WeakerAccess")
abstract class ChangeSalesPointDialogAbstract : BaseBottomSheetDialogFragment(R.layout.dialog_home_contact) {
  /**
   * Created with the fragment, so subclasses can use it before the view exists; the RecyclerView
   * is attached to it in onViewCreated.
   */
  val adapter = HomeContactsAdapter()

  abstract fun clearCart(salesPointId: Long)

  fun onConfigurationResult(salesPointId: Long, result: Either<FiSalesPointValidation, Unit>) {
    when (result) {
      is Either.Right -> {
        // sales point correctly configured
      }
      is Either.Left -> {
        // Example: Left(CLEAR_CART) for id 7 opens the dialog, and OK calls clearCart(7). Any
        // validation value not listed falls to else and is ignored silently.
        when (result.value) {
          FiSalesPointValidation.NO_SALES_POINT_AVAILABLE -> {
            showSnackBar(getString(R.string.sales_point_no_sales_points_available_title))
          }
          FiSalesPointValidation.NO_MOBILE_COMMERCE_SALES_POINT_SELECTED -> {
            showSnackBar(getString(R.string.sales_point_select_one))
          }
          FiSalesPointValidation.CLEAR_CART -> {
            MaterialAlertDialogBuilder(requireContext())
              .setTitle(getString(R.string.sales_point_clear_cart_title))
              .setMessage(getString(R.string.sales_point_clear_cart_message))
              .setPositiveButton(getString(R.string.common_ok)) { _, _ -> clearCart(salesPointId) }
              .show()
          }
          else -> {
          }
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The fragment's view is assigned by the time onViewCreated runs, so view!! refers to the same
    // view as the parameter.
    this.view!!.findViewById<RecyclerView>(R.id.recyclerView).apply {
      adapter = this@ChangeSalesPointDialogAbstract.adapter
      layoutManager = LinearLayoutManager(context)
    }
  }
}
