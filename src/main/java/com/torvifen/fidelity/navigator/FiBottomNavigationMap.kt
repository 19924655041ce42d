/*
 * Declares three alternative five-tab bottom navigation layouts and selects one of them as
 * bottomNavMap. Each GraphItem ties a bottom navigation menu item id to the navigation graph shown
 * for that tab, and to a NavHostFragment tag that CustomNavHostFragment derives from the same item
 * id. Every map ends with the other tab, and no map repeats an item id, so the tags derived from
 * those ids are distinct within each map.
 */
package com.torvifen.fidelity.navigator

import com.torvifen.fidelity.R
import com.torvifen.mc.navigator.BottomNavigationItem
import com.torvifen.mc.navigator.BottomNavigationMap
import com.torvifen.mc.navigator.CustomNavHostFragment

/**
 * Home, products, cart, orders and other; this is the layout bottomNavMap currently points to. The
 * item id appears twice in each entry, so changing it in only one place would give the tab a tag
 * that no longer matches its own id.
 */
val bottomNavMapMc = BottomNavigationMap(
    listOf(
        BottomNavigationItem.GraphItem(
            bottomNavigationItemId = R.id.bottom_nav_item_home,
            graphId = R.navigation.nav_graph_home,
            navHostFragmentTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_home),
        ),
        BottomNavigationItem.GraphItem(
            bottomNavigationItemId = R.id.bottom_nav_item_products,
            graphId = R.navigation.nav_graph_products,
            navHostFragmentTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_products),
        ),
        BottomNavigationItem.GraphItem(
            bottomNavigationItemId = R.id.bottom_nav_item_cart,
            graphId = R.navigation.nav_graph_cart,
            navHostFragmentTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_cart),
        ),
        BottomNavigationItem.GraphItem(
            bottomNavigationItemId = R.id.bottom_nav_item_orders,
            graphId = R.navigation.nav_graph_orders,
            navHostFragmentTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_orders),
        ),
        BottomNavigationItem.GraphItem(
            bottomNavigationItemId = R.id.bottom_nav_item_other,
            graphId = R.navigation.nav_graph_other,
            navHostFragmentTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_other),
        )
    )
)

/**
 * Same tabs as bottomNavMapMc with home dropped and a news tab inserted just before other.
 */
val bottomNavMapMcNoHome = BottomNavigationMap(
    listOf(
        BottomNavigationItem.GraphItem(
            bottomNavigationItemId = R.id.bottom_nav_item_products,
            graphId = R.navigation.nav_graph_products,
            navHostFragmentTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_products),
        ),
        BottomNavigationItem.GraphItem(
            bottomNavigationItemId = R.id.bottom_nav_item_cart,
            graphId = R.navigation.nav_graph_cart,
            navHostFragmentTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_cart),
        ),
        BottomNavigationItem.GraphItem(
            bottomNavigationItemId = R.id.bottom_nav_item_orders,
            graphId = R.navigation.nav_graph_orders,
            navHostFragmentTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_orders),
        ),
        BottomNavigationItem.GraphItem(
            bottomNavigationItemId = R.id.bottom_nav_item_news,
            graphId = R.navigation.nav_graph_news,
            navHostFragmentTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_news),
        ),
        BottomNavigationItem.GraphItem(
            bottomNavigationItemId = R.id.bottom_nav_item_other,
            graphId = R.navigation.nav_graph_other,
            navHostFragmentTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_other),
        )
    )
)

/**
 * Home, news, sales points, gallery and other; it shares only the home, news and other ids with
 * the two maps above.
 */
val bottomNavMapFi = BottomNavigationMap(
    listOf(
        BottomNavigationItem.GraphItem(
            bottomNavigationItemId = R.id.bottom_nav_item_home,
            graphId = R.navigation.nav_graph_home,
            navHostFragmentTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_home),
        ),
        BottomNavigationItem.GraphItem(
            bottomNavigationItemId = R.id.bottom_nav_item_news,
            graphId = R.navigation.nav_graph_news,
            navHostFragmentTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_news),
        ),
        BottomNavigationItem.GraphItem(
            bottomNavigationItemId = R.id.bottom_nav_item_sales_points,
            graphId = R.navigation.nav_graph_sales_points,
            navHostFragmentTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_sales_points),
        ),
        BottomNavigationItem.GraphItem(
            bottomNavigationItemId = R.id.bottom_nav_item_gallery,
            graphId = R.navigation.nav_graph_gallery,
            navHostFragmentTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_gallery),
        ),
        BottomNavigationItem.GraphItem(
            bottomNavigationItemId = R.id.bottom_nav_item_other,
            graphId = R.navigation.nav_graph_other,
            navHostFragmentTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_other),
        )
    )
)

/**
 * The single switch between layouts: pointing this at bottomNavMapMcNoHome or bottomNavMapFi
 * changes the tabs without editing the maps themselves.
 */
val bottomNavMap = bottomNavMapMc
