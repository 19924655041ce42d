/*
 * A list of records with its load status, a loading flag and whether more remain, true by default.
 */
package com.torvifen.mc.model.result

data class McQueryResult<T>(
    val records: List<T>,
    val status: McResult<Unit>,
    val isLoading: Boolean,
    val hasMore: Boolean = true
)
