/*
 * Runs every injected IAppInitializer with the application, in the set's iteration order.
 */
package com.torvifen.mc.initializer

import android.app.Application
import javax.inject.Inject

class AppInitializer @Inject constructor(
    private val initializers: Set<@JvmSuppressWildcards IAppInitializer>
) {
    fun init(application: Application) = initializers.forEach { it.init(application) }
}
