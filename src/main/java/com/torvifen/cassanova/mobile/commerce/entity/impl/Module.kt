/*
 * Holds an optional numeric id and name for a module, both null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class Module(val id: Long? = null, val name: String? = null)
