/*
 * One page of records; the total count and the page size may be absent.
 */
package com.torvifen.mc.model.mc

data class Page<T>(val totalCount: Long?, val records: List<T>, val recordsSize: Int?)
