/*
 * Turns errors into user-facing messages on a BaseActivity. onMcError picks a snack bar or dialog
 * by exception type and, for McException.Http, by status code. Detail actions open
 * showUnexpectedErrorDialog, which shows the throwable's message.
 */
package com.torvifen.mc.ui.base

import android.view.View
import androidx.annotation.MainThread
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.ui.dialog.showForceUpgradeDialog
import java.net.HttpURLConnection
import unnamed.DismissDialogListener
import unnamed.MissingAccessTokenListener
import unnamed.MissingIdAppCustomerDeviceListener
import unnamed.NullFieldDetailListener
import unnamed.TimeTextClickListener

internal fun BaseActivity.showUnexpectedErrorDialog(throwable: Throwable) {
    MaterialAlertDialogBuilder(this)
        .setTitle(getString(R.string.error_unexpected_dialog_title))
        .setMessage(getString(R.string.error_unexpected_dialog_message, throwable.message))
        .setPositiveButton(getString(R.string.common_ok), DismissDialogListener)
        .show()
}

/**
 * Snack bar on the activity's own baseCoordinatorLayout. If the layout has none, no message is
 * shown.
 */
private fun BaseActivity.showSnackBar(
    message: String,
    action: String? = null,
    listener: View.OnClickListener? = null
) {
    findViewById<CoordinatorLayout>(R.id.baseCoordinatorLayout)?.let {
        // Resolves to BaseActivity's four-argument showSnackBar, not to this function.
        showSnackBar(it, message, action, listener)
    }
}

@MainThread
fun BaseActivity.onMcError(t: Throwable) {
    // HTTP codes other than the five listed below show nothing.
    when (t) {
        is McException.Http -> when (t.code) {
            // The trailing lambda becomes the action's View.OnClickListener and runs only when the
            // user taps the detail action.
            HttpURLConnection.HTTP_BAD_REQUEST -> showSnackBar(
                getString(R.string.error_bad_request_snack_bar),
                getString(R.string.error_detail_snack_bar_action)
            ) {
                // Commas in the error body get line breaks for the dialog, so "a,b" shows "a,"
                // with "b" on the next line. Wrapping the text in a Throwable makes it the
                // dialog's message.
                val detail = t.errorBody.toString().replace(",", ",\n")
                showUnexpectedErrorDialog(Throwable(detail))
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> showSnackBar(
                message = getString(R.string.error_access_denied_snack_bar)
            )
            HttpURLConnection.HTTP_FORBIDDEN -> showSnackBar(
                message = getString(R.string.error_forbidden_snack_bar)
            )
            // 410 Gone opens the force-upgrade dialog instead of a snack bar.
            HttpURLConnection.HTTP_GONE -> showForceUpgradeDialog()
            HttpURLConnection.HTTP_INTERNAL_ERROR -> showSnackBar(
                message = getString(R.string.error_internal_server_error_snack_bar),
                action = getString(R.string.error_detail_snack_bar_action)
            ) {
                // The dialog shows the original exception's message.
                showUnexpectedErrorDialog(t)
            }
        }
        is McException.IOException -> showSnackBar(
            message = getString(R.string.error_io_snack_bar)
        )
        is McException.NoNetwork -> showSnackBar(
            message = getString(R.string.error_no_network_snack_bar)
        )
        is McException.MissingIdAppCustomerDevice -> showSnackBar(
            message = getString(R.string.error_missing_id_app_customer_device_snack_bar),
            action = getString(R.string.error_missing_id_app_customer_device_snack_bar_action),
            listener = MissingIdAppCustomerDeviceListener
        )
        is McException.MissingAccessToken -> showSnackBar(
            message = getString(R.string.error_missing_access_token_snack_bar),
            action = getString(R.string.error_missing_access_token_snack_bar_action),
            listener = MissingAccessTokenListener
        )
        is McException.NullField -> showSnackBar(
            message = getString(R.string.error_null_field_snack_bar),
            action = getString(R.string.error_detail_snack_bar_action),
            listener = NullFieldDetailListener(t, this)
        )
        else -> showSnackBar(
            message = getString(R.string.error_unexpected_snack_bar),
            action = getString(R.string.error_detail_snack_bar_action),
            listener = TimeTextClickListener(t, this)
        )
    }
}
