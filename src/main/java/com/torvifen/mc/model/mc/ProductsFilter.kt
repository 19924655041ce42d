/*
 * Filters products by an optional category id and an optional text query.
 */
package com.torvifen.mc.model.mc

data class ProductsFilter(val categoryId: String?, val query: String?)
