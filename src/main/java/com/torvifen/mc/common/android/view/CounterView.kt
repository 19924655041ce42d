/*
 * Shows a number between decrease and increase buttons. The number is kept only as the text of
 * qtTextView and is read back by parsing it. Each click calls whichever lambda was set last. The
 * starting value can come from an XML attribute.
 */
package com.torvifen.mc.common.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvifen.mc.core.R
import kotlinx.android.synthetic.main.view_counter.view.*

class CounterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Reads null when the text is empty or not an integer. Setting null clears the text.
    var counterValue: Int?
        get() = qtTextView.text.toString().toIntOrNull()
        set(value) {
            qtTextView.text = value?.toString()
        }

    internal var decreaseClickListener: (() -> Unit)? = null
    internal var increaseClickListener: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.view_counter, this)
        decreaseImageView.setOnClickListener { decreaseClickListener?.invoke() }
        increaseImageView.setOnClickListener { increaseClickListener?.invoke() }

        context.obtainStyledAttributes(attrs, R.styleable.CounterView).apply {
            // Int.MIN_VALUE marks an absent attribute, so no attribute leaves the counter null
            // rather than 0.
            counterValue = getInt(R.styleable.CounterView_counter, Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE }
            recycle()
        }
    }

    fun setOnDecreaseClickListener(decreaseClickListener: () -> Unit) {
        this.decreaseClickListener = decreaseClickListener
    }

    fun setOnIncreaseClickListener(increaseClickListener: () -> Unit) {
        this.increaseClickListener = increaseClickListener
    }

    companion object {
        const val DEFAULT_COUNTER_VALUE = 0
    }
}
