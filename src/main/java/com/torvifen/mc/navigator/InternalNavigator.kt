/*
 * Navigates by Screen and maps each Screen to a destination id.
 */
package com.torvifen.mc.navigator

import androidx.annotation.IdRes

interface InternalNavigator {

    @IdRes
    fun currentDestination(): Int?

    fun navigate(screen: Screen)

    @IdRes
    fun screenToDestination(screen: Screen): Int
}
