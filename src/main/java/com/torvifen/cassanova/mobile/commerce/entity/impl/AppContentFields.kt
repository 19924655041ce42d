/*
 * Mirrors AppContent name by name, using a nullable Boolean for each scalar property,
 * FidelityAccountFields for the account and one AppContentItemFields for the whole item list.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Tipo dei campi di un oggetto AppContent
 */
data class AppContentFields(
    val id: Boolean? = null,
    val idFidelityAccount: Boolean? = null,
    val live: Boolean? = null,
    val title: Boolean? = null,
    val position: Boolean? = null,
    val fidelityAccount: FidelityAccountFields? = null,
    val appContentItems: AppContentItemFields? = null
) {
    override fun toString(): String {
        // Nested fields objects print through their own toString.
        return "AppContentFields(id=${this.id}, idFidelityAccount=${this.idFidelityAccount}, live=${this.live}, title=${this.title}, position=${this.position}, fidelityAccount=${this.fidelityAccount}, appContentItems=${this.appContentItems})"
    }
}
