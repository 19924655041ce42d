/*
 * Bundles optional item-selection criteria into one immutable value, nesting separate filter types
 * for the query, references and account-with-local fields.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Every property defaults to null, so ItemFilter() sets no criteria and copy(...) can fill one
 * field at a time; data-class equality compares all eleven properties.
 */
data class ItemFilter(val id: List<String>? = null,
                      val idCategory: List<String>? = null,
                      val query: ItemQueryFilter? = null,
                      val referencesOr: ItemReferencesOrFilter? = null,
                      val soldOnlyInComposition: Boolean? = null,
                      val notId: List<String>? = null,
                      val idAccount: List<Long>? = null,
                      val idSalesPoint: List<Long>? = null,
                      val idSalesPointIsNull: Boolean? = null,
                      val accountAndLocal: AccountAndLocalFilter? = null,
                      val deleted: Boolean? = null)
