/*
 * Rebuilds a Page around merged orders, keeping the original page's totalCount and recordsSize
 * unchanged.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.Page

internal class MergedOrdersPageFunction(
        private val page: Page<McOrder>
) : (List<McOrder>) -> Page<McOrder> {

    override fun invoke(mergedOrders: List<McOrder>): Page<McOrder> =
            Page(page.totalCount, mergedOrders, page.recordsSize)

}
