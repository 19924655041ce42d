/*
 * Gives the product detail screen its own names for the gallery pager adapter and the features
 * adapter. Both are aliases, not new types.
 */
package com.torvifen.mc.ui.productDetail

import com.torvifen.mc.ui.itemDetail.gallery.GalleryImagesPagerAdapter
import com.torvifen.mc.ui.productDetail.feature.FeaturesAdapter

typealias ProductDetailImagesPagerAdapter = GalleryImagesPagerAdapter

/**
 * internal keeps this alias visible only inside its module.
 */
internal typealias ProductDetailFeaturesAdapter = FeaturesAdapter
