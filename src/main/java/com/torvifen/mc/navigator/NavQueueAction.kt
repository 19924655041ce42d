/*
 * Describes navigation requests as queued values. The companion factories build one of three
 * subclasses, and each subclass is tagged with a Type, so a consumer can separate pops from
 * navigations before looking at the concrete class.
 */
package com.torvifen.mc.navigator

import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import androidx.navigation.Navigator

sealed class NavQueueAction(val type: Type) {
    companion object {
        fun navigate(direction: NavDirections, extras: Navigator.Extras?): Direction {
            return Direction(direction, extras)
        }

        fun navigate(@IdRes destination: Int): Destination {
            return Destination(destination)
        }

        fun pop(@IdRes destination: Int, inclusive: Boolean): Pop {
            return Pop(destination, inclusive)
        }
    }

    enum class Type {
        POP, NAVIGATE
    }

    class Pop(val destination: Int, val inclusive: Boolean) : NavQueueAction(Type.POP)
    class Destination(val destination: Int) : NavQueueAction(Type.NAVIGATE)
    /**
     * Destination and Direction both report NAVIGATE, so telling them apart needs a check on the
     * class itself.
     */
    class Direction(val direction: NavDirections, val extras: Navigator.Extras?) : NavQueueAction(Type.NAVIGATE)
}
