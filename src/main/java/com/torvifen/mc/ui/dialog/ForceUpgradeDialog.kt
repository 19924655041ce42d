/*
 * Shows a dialog that back press and outside touches cannot close. Its button opens this app's
 * store listing through a market: URI built from packageName. If no activity handles that URI, the
 * exception is swallowed and nothing opens.
 */
package com.torvifen.mc.ui.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.core.R

fun Context.showForceUpgradeDialog() {
    MaterialAlertDialogBuilder(this).setCancelable(false)
        .setTitle(R.string.force_update_title)
        .setPositiveButton(R.string.force_update_button) { _, _ ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (_: ActivityNotFoundException) {
            }
        }
        .setMessage(getString(R.string.force_update_message))
        .show()
}
