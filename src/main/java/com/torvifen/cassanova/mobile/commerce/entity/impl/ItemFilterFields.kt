/*
 * Holds one nullable flag or nested field object per filter key, each defaulting to null, so a
 * caller sets only the keys it needs.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Three members take nested field types instead of a Boolean.
 */
data class ItemFilterFields(
    val id: Boolean? = null,
    val idCategory: Boolean? = null,
    val query: ItemQueryFilterFields? = null,
    val referencesOr: ItemReferencesOrFilterFields? = null,
    val soldOnlyInComposition: Boolean? = null,
    val notId: Boolean? = null,
    val idAccount: Boolean? = null,
    val idSalesPoint: Boolean? = null,
    val idSalesPointIsNull: Boolean? = null,
    val accountAndLocal: AccountAndLocalFilterFields? = null,
)
