/*
 * Builds view models from an injected map of class keys to providers. An exact key match wins,
 * then the first key that is a subclass of the requested class, otherwise it throws
 * IllegalArgumentException.
 */
package com.torvifen.mc.common.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    /**
     * When several keys are subclasses of the requested class, the one chosen depends on the map's
     * iteration order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (viewModels[modelClass] ?: viewModels.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown view model $modelClass")).get() as T
}
