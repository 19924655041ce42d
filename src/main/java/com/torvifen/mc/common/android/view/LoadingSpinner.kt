/*
 * Reuses the swipe-to-refresh spinner as a loading indicator the user cannot pull. It starts
 * disabled and not refreshing, and isLoading switches both flags together. Both constructors tint
 * it with the theme's colorSecondary.
 */
package com.torvifen.mc.common.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.mc.common.android.resolveColorAttribute
import com.torvifen.mc.core.R

class LoadingSpinner : SwipeRefreshLayout {

    constructor(context: Context) : super(context) {
        this.isRefreshing = false
        this.isEnabled = false
        setColorSchemeColors(
            context.resolveColorAttribute(R.attr.colorSecondary),
            context.resolveColorAttribute(R.attr.colorSecondary)
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.isRefreshing = false
        this.isEnabled = false
        setColorSchemeColors(
            context.resolveColorAttribute(R.attr.colorSecondary),
            context.resolveColorAttribute(R.attr.colorSecondary)
        )
    }

    /**
     * Reports true only when both flags are set. Enabling is done first when turning on and last
     * when turning off.
     */
    var isLoading: Boolean
    get() = this.isEnabled && this.isRefreshing
    set(value) {
        if (value) {
            this.isEnabled = true
            this.isRefreshing = true
        } else {
            this.isRefreshing = false
            this.isEnabled = false
        }
    }
}
