/*
 * Mirrors AppContentFilter name by name, replacing both id lists and the live flag with nullable
 * Booleans, each null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppContentFilterFields(
    val id: Boolean? = null,
    val idFidelityAccount: Boolean? = null,
    val live: Boolean? = null
) {
    override fun toString(): String {
        return "AppContentFilterFields(id=${this.id}, idFidelityAccount=${this.idFidelityAccount}, live=${this.live})"
    }
}
