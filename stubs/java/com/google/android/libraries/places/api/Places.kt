// Stand-in for Google Places (the served 6.x lacks the Autocomplete widget this app uses): the SDK's start,
// which only keeps the API key; the Places service itself can't be reached here.
package com.google.android.libraries.places.api

import android.content.Context

object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null
}
