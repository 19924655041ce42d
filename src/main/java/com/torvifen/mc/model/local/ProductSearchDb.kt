/*
 * Room search-history row keyed by its text, so each text is stored once.
 */
package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
data class ProductSearchDb(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "text") val text: String
)
