package com.torvifen.mc.model.local.cart

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity(tableName = "cart_stock_levels")
data class CartStockLevelDb(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "cs_sku_id") val skuId: String,
    @ColumnInfo(name = "cs_stock_level") val stockLevel: BigDecimal?
)

// One stock level a sku: the same sku may stand in several course choices of one item
fun List<CartStockLevelDb>.normalizedCartStockLevels(): List<CartStockLevelDb> = distinctBy { it.skuId }
