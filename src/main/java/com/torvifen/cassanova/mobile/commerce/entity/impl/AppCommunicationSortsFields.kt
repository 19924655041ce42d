/*
 * Holds one nullable datetime flag, null by default, and prints it.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppCommunicationSortsFields(val datetime: Boolean? = null) {
    override fun toString(): String {
        return "AppCommunicationSortsFields(datetime=${this.datetime})"
    }
}
