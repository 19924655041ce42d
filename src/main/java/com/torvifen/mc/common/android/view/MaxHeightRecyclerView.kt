/*
 * Caps a RecyclerView's height by replacing the given height spec in onMeasure with an AT_MOST
 * limit. The width spec passes through unchanged.
 */
package com.torvifen.mc.common.android.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MaxHeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(
                widthSpec,
                View.MeasureSpec.makeMeasureSpec(convertPixelsToDp(MAX_HEIGHT_SOFT_LIMIT).toInt(), View.MeasureSpec.AT_MOST)
        )
    }

    /**
     * Treats its argument as dp and returns pixels. At density 3.0, MAX_HEIGHT_SOFT_LIMIT 300
     * yields 900 px.
     */
    private fun convertPixelsToDp(px: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, resources.displayMetrics)

    companion object {
        private const val MAX_HEIGHT_SOFT_LIMIT = 300f
    }
}
