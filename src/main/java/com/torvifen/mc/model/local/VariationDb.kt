/*
 * Describes one stored row of the variations table: a variation type plus an optional decimal
 * variation amount.
 */
package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torvifen.mc.model.mc.McVariationType
import java.math.BigDecimal

/**
 * A null id lets Room assign the next key on insert.
 */
@Entity(tableName = "variations")
data class VariationDb(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Long?,
    @ColumnInfo(name = "type") val type: McVariationType,
    @ColumnInfo(name = "variation") val variation: BigDecimal?
)
