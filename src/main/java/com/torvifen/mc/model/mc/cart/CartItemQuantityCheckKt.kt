/*
 * Collapses SkuQt entries that share a skuId into a single entry per skuId, with their quantities
 * summed.
 */
@file:JvmName("CartItemQuantityCheckKt")

package com.torvifen.mc.model.mc.cart

import com.torvifen.mc.common.sumBigDecimals

fun List<SkuQt>.normalizedSkuQt(): List<SkuQt> =
    this.groupBy { it.skuId }
        .map {
            // The description comes from the group's first entry, and the output keeps the order
            // in which each skuId first appears.
            SkuQt(
                skuId = it.key,
                skuDescription = it.value.first().skuDescription,
                qt = it.value.map { it.qt }.sumBigDecimals()
            )
        }
