package com.torvifen.mc.common.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows TsPay's payment page. When the page redirects to the callback url, the listener hears the result:
 * an `error` query parameter on the callback url is a failed payment (its value is the message), else the payment succeeded.
 */
@SuppressLint("SetJavaScriptEnabled")
class TsPayWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {
    private var tsPayCallBackUrl: String? = null
    private var redirectListener: TsPayRedirectListener? = null

    init {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleRedirect(url)
        }
    }

    fun setTsPayCallBackUrl(url: String) {
        tsPayCallBackUrl = url
    }

    fun setOnBackUrlRedirectListener(listener: TsPayRedirectListener) {
        redirectListener = listener
    }

    fun removeOnBackUrlRedirectListener() {
        redirectListener = null
    }

    private fun handleRedirect(url: String): Boolean {
        val callBackUrl = tsPayCallBackUrl ?: return false
        if (!url.startsWith(callBackUrl)) return false
        val error = Uri.parse(url).getQueryParameter("error")
        if (error == null) redirectListener?.onSuccess() else redirectListener?.onError(error)
        return true
    }
}
