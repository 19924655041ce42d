// Stand-in for cn.nekocode:badge (not served by any registry): the number badge the option tabs show, drawn as a
// rounded rectangle behind the number; only the members the app calls.
package cn.nekocode.badge

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan

class BadgeDrawable private constructor(private val number: Int, private val textColor: Int, private val badgeColor: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 32f }
    private val text get() = number.toString()

    init {
        val width = (paint.measureText(text) + paint.textSize).toInt()
        setBounds(0, 0, width, (paint.textSize * 1.4f).toInt())
    }

    override fun draw(canvas: Canvas) {
        val rect = RectF(bounds)
        paint.color = badgeColor
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint)
        paint.color = textColor
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(text, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint)
    }

    override fun setAlpha(alpha: Int) { paint.alpha = alpha }

    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /** The badge as one character of text, to join to a tab's title. */
    fun toSpannable(): SpannableString = SpannableString(text).apply {
        setSpan(ImageSpan(this@BadgeDrawable), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    class Builder {
        private var number = 0
        private var textColor = 0
        private var badgeColor = 0

        fun number(number: Int) = apply { this.number = number }
        fun textColor(color: Int) = apply { textColor = color }
        fun badgeColor(color: Int) = apply { badgeColor = color }
        fun build() = BadgeDrawable(number, textColor, badgeColor)
    }
}
