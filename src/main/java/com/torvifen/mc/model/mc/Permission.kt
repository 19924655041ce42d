/*
 * Holds data classes for requested, granted and denied permissions, each identified by name.
 */
package com.torvifen.mc.model.mc

sealed class Permission {
    data class Requested(val name: String, val required: Boolean)
    data class Granted(val name: String)
    data class Denied(val name: String, val required: Boolean, val permanentlyDenied: Boolean)
}
