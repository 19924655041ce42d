/*
 * Gives the base item screen its own names for the gallery pager adapter and the sku options
 * adapter.
 */
package com.torvifen.mc.ui.itemDetail.baseItem

import com.torvifen.mc.ui.itemDetail.gallery.GalleryImagesPagerAdapter
import com.torvifen.mc.ui.itemDetail.baseItem.skus.SkuOptionsAdapter

typealias BaseItemImagesPagerAdapter = GalleryImagesPagerAdapter

typealias BaseItemSkuOptionsAdapter = SkuOptionsAdapter
