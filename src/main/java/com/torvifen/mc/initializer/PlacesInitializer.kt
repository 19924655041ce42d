/*
 * Initialises the Places SDK with the key from string resources, skipping this when it is already
 * initialised.
 */
package com.torvifen.mc.initializer

import android.app.Application
import com.google.android.libraries.places.api.Places
import com.torvifen.mc.core.R
import javax.inject.Inject

class PlacesInitializer @Inject constructor() : IAppInitializer {
    override fun init(application: Application) {
        if (!Places.isInitialized()) Places.initialize(application, application.getString(R.string.places_api_key))
    }
}
