/*
 * Makes a RecyclerView take the full height of its content. Nested scrolling is disabled so an
 * enclosing scroll container does the scrolling.
 */
package com.torvifen.mc.common.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NotScrollingRecyclerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attributeSet, defStyle) {
    init {
        isNestedScrollingEnabled = false
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Integer.MAX_VALUE shr 7 is 16777215, which fits the spec's size bits. With AT_MOST, the
        // list grows to its content.
        val customHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE shr 7,
                View.MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, customHeightMeasureSpec)
        layoutParams.height = measuredHeight
    }
}
