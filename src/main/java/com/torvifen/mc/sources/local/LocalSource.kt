/*
 * Bundles the six local sources into one injectable object, so callers reach each one by property.
 */
package com.torvifen.mc.sources.local

import dagger.Reusable
import javax.inject.Inject

@Reusable
class LocalSource @Inject constructor(
  val configuration: ConfigurationLocalSource,
  val cart: CartLocalSource,
  val products: ProductsLocalSource,
  val variation: VariationLocalSource,
  val content: ContentLocalSource,
  val pendingOrderPayed: PendingOrderPayedLocalSource
)
