/*
 * Stacks three image views from one layout: a placeholder, the loaded image and a transparency
 * overlay. Optional XML attributes fill them at construction. After that, callers set the image by
 * URL or change the placeholder.
 */
package com.torvifen.mc.common.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.torvifen.mc.common.android.loadUrl
import com.torvifen.mc.common.android.loadUrlFitCenter
import com.torvifen.mc.core.R

class PlaceholderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * The views are nullable because findViewById returns null when the id is missing, and every
     * use goes through ?.
     */
    private var placeholderView: ImageView? = null
    private var imageView: ImageView? = null
    private var transparencyView: ImageView? = null

    init {
        inflate(context, R.layout.view_placeholder_image_view, this)
        placeholderView = findViewById(R.id.placeholderImageView_placeholder)
        imageView = findViewById(R.id.placeholderImageView_image)
        transparencyView = findViewById(R.id.placeholderImageView_transparency)

        context.obtainStyledAttributes(attrs, R.styleable.PlaceholderImageView).apply {
            // -1 marks an absent resource attribute, so setPlaceholder runs only when one is
            // declared.
            getResourceId(R.styleable.PlaceholderImageView_placeholder, -1)
                .takeIf { it != -1 }
                ?.let { setPlaceholder(it) }
            // Unlike the resource attributes, the URL is passed on even when absent, so loadUrl
            // receives the string or null.
            getString(R.styleable.PlaceholderImageView_url)
                .let { imageView?.loadUrl(it) }
            getResourceId(R.styleable.PlaceholderImageView_transparency, -1)
                .takeIf { it != -1 }?.let { transparencyView?.setImageResource(it) }
            // recycle comes after the last read from the TypedArray.
            recycle()
        }
    }

    fun loadUrl(url: String?) {
        imageView?.loadUrl(url)
    }

    fun loadUrlFitCenter(url: String?) {
        imageView?.loadUrlFitCenter(url)
    }

    fun setPlaceholder(@DrawableRes drawableResId: Int) {
        placeholderView?.setImageResource(drawableResId)
    }
}
