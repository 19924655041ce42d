/*
 * Plays a check-mark animation inside an inflated layout and signals each finished run through a
 * hot stream. animateCheck makes the layout visible, builds a new animated vector drawable, sets
 * it on the image, attaches an end callback and starts it. The callback posts to the main looper,
 * so animationCompleted() subscribers get the signal on the main thread.
 */
package com.torvifen.mc.common.android.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.torvifen.mc.core.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.view_animated_check.view.*

class AnimatedCheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private val animationCompleted: PublishSubject<Any> = PublishSubject.create<Any>()

    init {
        inflate(context, R.layout.view_animated_check, this)
    }

    // toSerialized makes emissions reach subscribers one at a time. A PublishSubject only reaches
    // current subscribers, so subscribe before calling animateCheck.
    fun animationCompleted(): Observable<Any> = animationCompleted.toSerialized()

    fun animateCheck() {
        context?.let {
            relativeLayout.visibility = View.VISIBLE

            // create may return null, which clears the image and skips the callback and start.
            val animatedCheck = AnimatedVectorDrawableCompat.create(it, R.drawable.ic_check_anim)
            imageView.setImageDrawable(animatedCheck)

            // Anim callbacks
            val handler = Handler(Looper.getMainLooper())
            animatedCheck?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    super.onAnimationEnd(drawable)
                    handler.post {
                        animationCompleted.onNext(0)
                    }
                }
            })
            // Start Anim
            animatedCheck?.start()
        }
    }
}
