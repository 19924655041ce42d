/*
 * Describes bottom navigation entries: a graph-backed tab, a tab bound to a Screen, or a back
 * entry.
 */
package com.torvifen.mc.navigator

sealed class BottomNavigationItem(
    val bottomNavigationItemId: Int,
) {
    /**
     * Items of different subclasses with the same id are equal: GraphItem with id 5 equals
     * BackItem(5).
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BottomNavigationItem) bottomNavigationItemId == other.bottomNavigationItemId else super.equals(other)
    }

    override fun hashCode(): Int {
        return bottomNavigationItemId
    }

    class GraphItem(
        bottomNavigationItemId: Int,
        val graphId: Int,
        val navHostFragmentTag: String,
        val isDefault: Boolean = false,
    ) : BottomNavigationItem(bottomNavigationItemId)

    class ScreenItem(
        bottomNavigationItemId: Int,
        val screen: Screen,
    ) : BottomNavigationItem(bottomNavigationItemId)

    class BackItem(
        bottomNavigationItemId: Int,
    ) : BottomNavigationItem(bottomNavigationItemId)
}
