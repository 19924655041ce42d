package com.torvifen.mc.common.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * View that, once added programmatically to a Layout, will disable all Views that comes before it.
 * Useful to disable any Views while performing an operation.
 */
class DisablingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Transparent, so the views underneath stay visible. Being clickable and focusable lets it
     * take touches and focus instead of them.
     */
    init {
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        this.isClickable = true
        this.isFocusable = true
        this.isFocusableInTouchMode = true
    }
}
