/*
 * Turns a list of bottom navigation items into an id-based lookup with at most one graph item
 * marked as default. The constructor drops duplicate ids, chooses the default and rebuilds graph
 * items so only the chosen one carries isDefault. get and getGraphItems then read that stored
 * list.
 */
package com.torvifen.mc.navigator

class BottomNavigationMap(items: List<BottomNavigationItem>) {

    private val items: ArrayList<BottomNavigationItem>

    val defaultBottomNavigationItemId: Int?

    init {
        // distinctBy keeps the first item for each id, so a later duplicate never takes part in
        // choosing the default.
        val uniqueItems: List<BottomNavigationItem> = items.distinctBy { it.bottomNavigationItemId }

        // The item flagged as default wins, otherwise the first graph item is used
        val defaultItem: BottomNavigationItem.GraphItem? =
            uniqueItems.firstOrNull { it is BottomNavigationItem.GraphItem && it.isDefault }
                    as? BottomNavigationItem.GraphItem
                ?: uniqueItems.firstOrNull { it is BottomNavigationItem.GraphItem }
                        as? BottomNavigationItem.GraphItem

        // Null when the list holds no graph item at all.
        defaultBottomNavigationItemId = defaultItem?.bottomNavigationItemId

        this.items =
            uniqueItems
                .map { item: BottomNavigationItem ->
                    if (item is BottomNavigationItem.GraphItem) {
                        // Rebuilt so that if several graph items were flagged default, only the
                        // chosen one keeps the flag.
                        BottomNavigationItem.GraphItem(
                            bottomNavigationItemId = item.bottomNavigationItemId,
                            graphId = item.graphId,
                            navHostFragmentTag = item.navHostFragmentTag,
                            isDefault = item.bottomNavigationItemId == defaultBottomNavigationItemId
                        )
                    } else {
                        item
                    }
                }
                .toCollection(ArrayList())
    }

    operator fun get(itemId: Int): BottomNavigationItem? =
        items.firstOrNull { it.bottomNavigationItemId == itemId }

    fun getGraphItems(): List<BottomNavigationItem.GraphItem> =
        items.filterIsInstance<BottomNavigationItem.GraphItem>()
}
