/*
 * Classifies the first item of a page as menu, composition or standard from its two nullable
 * flags.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.Item
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.mc.item.ItemType

internal object ItemTypeMapper : Function1<Page<Item>, ItemType> {
    override fun invoke(page: Page<Item>): ItemType {
        val item = page.records.firstOrNull().requiredField("item")
        // Order matters: an item flagged both menu and composition yields MENU, and null or false
        // flags fall through to STANDARD.
        return when {
            item.menu == true -> {
                ItemType.MENU
            }
            item.composition == true -> {
                ItemType.COMPOSITION
            }
            else -> {
                ItemType.STANDARD
            }
        }
    }
}
