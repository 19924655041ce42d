/*
 * Holds content filter criteria as two nullable id lists and a nullable live flag, all null unless
 * set.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppContentFilter(
    val id: List<Long>? = null,
    val idFidelityAccount: List<Long>? = null,
    val live: Boolean? = null
) {
    override fun toString(): String {
        return "AppContentFilter(id=${this.id}, idFidelityAccount=${this.idFidelityAccount}, live=${this.live})"
    }
}
