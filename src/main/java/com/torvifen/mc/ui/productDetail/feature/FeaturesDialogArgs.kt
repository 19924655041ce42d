/*
 * Holds the dialog's single required navigation argument, addingToCart, and writes and reads it in
 * a Bundle under the key "addingToCart".
 */
package com.torvifen.mc.ui.productDetail.feature

import android.os.Bundle
import androidx.navigation.NavArgs

data class FeaturesDialogArgs(
        val addingToCart: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        return Bundle().apply {
            this.putBoolean("addingToCart", this@FeaturesDialogArgs.addingToCart)
        }
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeaturesDialogArgs {
            bundle.setClassLoader(FeaturesDialogArgs::class.java.classLoader)
            // getBoolean would return false for a missing key, so the key is checked first and its
            // absence throws.
            if (!bundle.containsKey("addingToCart")) {
                throw IllegalArgumentException("Required argument \"addingToCart\" is missing and does not have an android:defaultValue")
            }
            return FeaturesDialogArgs(bundle.getBoolean("addingToCart"))

        }
    }
}
