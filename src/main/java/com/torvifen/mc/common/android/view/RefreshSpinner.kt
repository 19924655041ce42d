/*
 * A SwipeRefreshLayout whose spinner uses the theme's colorSecondary from either constructor. It
 * leaves enabled and refreshing at their defaults, so pulling still works.
 */
package com.torvifen.mc.common.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.mc.common.android.resolveColorAttribute
import com.torvifen.mc.core.R

class RefreshSpinner : SwipeRefreshLayout {
    constructor(context: Context) : super(context) {
        // The same colour is passed twice, giving a single-colour spinner.
        setColorSchemeColors(
            context.resolveColorAttribute(R.attr.colorSecondary),
            context.resolveColorAttribute(R.attr.colorSecondary)
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setColorSchemeColors(
            context.resolveColorAttribute(R.attr.colorSecondary),
            context.resolveColorAttribute(R.attr.colorSecondary)
        )
    }
}
