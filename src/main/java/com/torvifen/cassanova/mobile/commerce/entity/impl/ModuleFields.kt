/*
 * Mirrors Module with one nullable Boolean per property, id and name, both null by default.
 */
package com.torvifen.cassanova.mobile.commerce.entity.impl

data class ModuleFields(val id: Boolean? = null, val name: Boolean? = null)
