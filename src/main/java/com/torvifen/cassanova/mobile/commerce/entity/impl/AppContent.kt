/*
 * Carries one content record with every property nullable and defaulting to null, nesting a
 * FidelityAccount and a list of AppContentItem.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class AppContent(
    val id: Long? = null,
    val idFidelityAccount: Long? = null,
    val live: Boolean? = null,
    val title: String? = null,
    val position: Int? = null,
    val fidelityAccount: FidelityAccount? = null,
    val appContentItems: List<AppContentItem>? = null
) {
    override fun toString(): String {
        // Nested values print through their own toString; unset ones print as null.
        return "AppContent(id=${this.id}, idFidelityAccount=${this.idFidelityAccount}, live=${this.live}, title=${this.title}, position=${this.position}, fidelityAccount=${this.fidelityAccount}, appContentItems=${this.appContentItems})"
    }
}
