/*
 * Small Android helpers for system-service lookups, theme attribute reading, loading images into
 * ImageViews, building intents and creating a notification channel. Each extension function that
 * has a @JvmName twin gets a top-level form that takes the receiver as its first argument, so Java
 * code can call it as a plain static method. The image loaders set the scale type first. They then
 * open and decode the url on the IO scheduler and set the bitmap on the main scheduler.
 */
package com.torvifen.mc.common.android

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import io.reactivex.Observable
import java.net.URL

/**
 * The safe cast returns null when the service is missing or is not an InputMethodManager.
 */
fun Context.getInputMethodManager(): InputMethodManager? = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

@JvmName("getInputMethodManagerOf")
fun getInputMethodManager(context: Context): InputMethodManager? = context.getInputMethodManager()

/**
 * The result is the raw data of the resolved value, so it is a color only when the attribute holds
 * one. If the theme lacks the attribute, the new TypedValue keeps its data of 0.
 */
fun Context.resolveColorAttribute(@AttrRes attr: Int): Int =
    TypedValue().also { theme.resolveAttribute(attr, it, true) }.data

@JvmName("resolveColorAttributeOf")
fun resolveColorAttribute(context: Context, @AttrRes attr: Int): Int = context.resolveColorAttribute(attr)

/** Loads the image at [url] off the main thread; without a url, or when it fails, the view stays as it is. */
fun ImageView.loadUrl(url: String?) {
    scaleType = ImageView.ScaleType.CENTER_CROP
    load(url)
}

fun ImageView.loadUrlFitCenter(url: String?) {
    scaleType = ImageView.ScaleType.FIT_CENTER
    load(url)
}

fun ImageView.loadResourceCenterCrop(@DrawableRes id: Int) {
    scaleType = ImageView.ScaleType.CENTER_CROP
    setImageResource(id)
}

/**
 * A null url returns before any work starts, although the caller has already changed the scale
 * type. A failed open or decode reaches the empty error handler, so the image is left as it was.
 * The Disposable that subscribe returns is not kept.
 */
private fun ImageView.load(url: String?) {
    url ?: return
    Observable.fromCallable { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }
        .subscribeOn(AppScheduler.IO)
        .observeOn(AppScheduler.main)
        .subscribe({ setImageBitmap(it) }, {})
}

/**
 * When no activity can handle the intent, a short toast is shown instead of letting
 * ActivityNotFoundException escape.
 */
fun Activity.startSafeActivity(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        android.widget.Toast.makeText(this, R.string.error_no_activity, android.widget.Toast.LENGTH_SHORT).show()
    }
}

/**
 * A null phone becomes an empty number, giving the Uri "tel:".
 */
fun getDialIntent(phone: String?): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.orEmpty()}"))

fun getEmailIntent(email: String?): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${email.orEmpty()}"))

/**
 * A null url becomes an empty string, which parses to an empty Uri.
 */
fun getBrowserIntent(url: String?): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.orEmpty()))

fun getGooglePlusIntent(url: String?): Intent = getBrowserIntent(url)

fun createNotificationChannels(application: Application, channelId: String) {
    // Notification channels exist only from API 26 (O), so older versions return at once.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val manager = application.getSystemService(NotificationManager::class.java)
    manager.createNotificationChannel(
        NotificationChannel(channelId, application.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
    )
}
