/*
 * Callbacks for a redirect outcome: success, or an error with a message.
 */
package com.torvifen.mc.common.android.view

interface TsPayRedirectListener {
    fun onSuccess()
    fun onError(message: String)
}
