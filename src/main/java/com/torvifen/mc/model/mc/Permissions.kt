package com.torvifen.mc.model.mc

data class Permissions(val requested: List<Permission.Requested>, val granted: List<Permission.Granted>, val denied: List<Permission.Denied>) {
    // True only when at least one permission was requested and every requested one was granted
    val allGranted: Boolean = requested.isNotEmpty() && requested.all { requested -> granted.any { it.name == requested.name } }

    companion object {
        /**
         * An empty set reports allGranted as false, since nothing was requested.
         */
        fun empty(): Permissions = Permissions(listOf(), listOf(), listOf())
    }
}
