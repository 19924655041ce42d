/*
 * Holds a sellable unit and derives its effective price and display text from its fields; the
 * top-level factories below wrap its internal constructor.
 */
package com.torvifen.mc.model.mc.item

import com.torvifen.mc.model.mc.SkuOptionBinding
import java.math.BigDecimal

data class Sku internal constructor(

    val id: String,

    val description: String,

    val baseSkuPrice: BigDecimal,

    val componentSkuPrice: BigDecimal?,
    val stockLevel: BigDecimal?,
    val skuOptionBindings: List<SkuOptionBinding>,
    val multiplier: Int
){
    /**
     * A non-null componentSkuPrice wins: base 5.00 with component 2.50 gives 2.50, while a null
     * component gives 5.00.
     */
    val price = componentSkuPrice ?: baseSkuPrice

    /**
     * A multiplier of 3 turns "Soup" into "Soup x 3"; a multiplier of 1 or less leaves it
     * unchanged.
     */
    val displayDescription = if (multiplier > 1) "$description x $multiplier" else description


}

fun standardSku(id: String, description: String, baseSkuPrice: BigDecimal, stockLevel: BigDecimal?, skuOptionBindings: List<SkuOptionBinding>) =
    Sku(id, description, baseSkuPrice, null, stockLevel, skuOptionBindings, 1)

fun compositionSku(id: String, description: String, baseSkuPrice: BigDecimal) =
    Sku(id, description, baseSkuPrice, null, null, listOf(), 1)

fun menuSku(id: String, description: String, baseSkuPrice: BigDecimal) =
    Sku(id, description, baseSkuPrice, null, null, listOf(), 1)

/**
 * Only this factory sets a component price or a multiplier other than 1.
 */
fun courseChoiceSku(id: String, description: String, baseSkuPrice: BigDecimal, componentSkuPrice: BigDecimal?, stockLevel: BigDecimal?, skuOptionBindings: List<SkuOptionBinding>, multiplier: Int) =
    Sku(id, description, baseSkuPrice, componentSkuPrice, stockLevel, skuOptionBindings, multiplier)
