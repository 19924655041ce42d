/*
 * A Room projection row: each field reads the column named in its ColumnInfo, and license_type is
 * read back from its stored name.
 */
package com.torvifen.mc.model.mc

import androidx.room.ColumnInfo

data class SalesPointInfoForCart(
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "city") val city: String?,
    @ColumnInfo(name = "buy_from") val buyFrom: Boolean,
    @ColumnInfo(name = "license_type") val licenseType: LicenseType
)
