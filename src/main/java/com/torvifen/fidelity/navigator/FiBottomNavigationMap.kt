package com.torvifen.fidelity.navigator

import com.torvifen.fidelity.R
import com.torvifen.mc.navigator.BottomNavigationItem
import com.torvifen.mc.navigator.BottomNavigationMap
import com.torvifen.mc.navigator.CustomNavHostFragment

val bottomNavMapMc = BottomNavigationMap(
    listOf(
        BottomNavigationItem.GraphItem(
            navItem = R.id.bottom_nav_item_home,
            navHostGraphRef = R.navigation.nav_graph_home,
            fragmentNavHostTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_home),
        ),
        BottomNavigationItem.GraphItem(
            navItem = R.id.bottom_nav_item_products,
            navHostGraphRef = R.navigation.nav_graph_products,
            fragmentNavHostTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_products),
        ),
        BottomNavigationItem.GraphItem(
            navItem = R.id.bottom_nav_item_cart,
            navHostGraphRef = R.navigation.nav_graph_cart,
            fragmentNavHostTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_cart),
        ),
        BottomNavigationItem.GraphItem(
            navItem = R.id.bottom_nav_item_orders,
            navHostGraphRef = R.navigation.nav_graph_orders,
            fragmentNavHostTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_orders),
        ),
        BottomNavigationItem.GraphItem(
            navItem = R.id.bottom_nav_item_other,
            navHostGraphRef = R.navigation.nav_graph_other,
            fragmentNavHostTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_other),
        )
    )
)

val bottomNavMapMcNoHome = BottomNavigationMap(
    listOf(
        BottomNavigationItem.GraphItem(
            navItem = R.id.bottom_nav_item_products,
            navHostGraphRef = R.navigation.nav_graph_products,
            fragmentNavHostTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_products),
        ),
        BottomNavigationItem.GraphItem(
            navItem = R.id.bottom_nav_item_cart,
            navHostGraphRef = R.navigation.nav_graph_cart,
            fragmentNavHostTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_cart),
        ),
        BottomNavigationItem.GraphItem(
            navItem = R.id.bottom_nav_item_orders,
            navHostGraphRef = R.navigation.nav_graph_orders,
            fragmentNavHostTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_orders),
        ),
        BottomNavigationItem.GraphItem(
            navItem = R.id.bottom_nav_item_news,
            navHostGraphRef = R.navigation.nav_graph_news,
            fragmentNavHostTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_news),
        ),
        BottomNavigationItem.GraphItem(
            navItem = R.id.bottom_nav_item_other,
            navHostGraphRef = R.navigation.nav_graph_other,
            fragmentNavHostTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_other),
        )
    )
)

val bottomNavMapFi = BottomNavigationMap(
    listOf(
        BottomNavigationItem.GraphItem(
            navItem = R.id.bottom_nav_item_home,
            navHostGraphRef = R.navigation.nav_graph_home,
            fragmentNavHostTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_home),
        ),
        BottomNavigationItem.GraphItem(
            navItem = R.id.bottom_nav_item_news,
            navHostGraphRef = R.navigation.nav_graph_news,
            fragmentNavHostTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_news),
        ),
        BottomNavigationItem.GraphItem(
            navItem = R.id.bottom_nav_item_sales_points,
            navHostGraphRef = R.navigation.nav_graph_sales_points,
            fragmentNavHostTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_sales_points),
        ),
        BottomNavigationItem.GraphItem(
            navItem = R.id.bottom_nav_item_gallery,
            navHostGraphRef = R.navigation.nav_graph_gallery,
            fragmentNavHostTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_gallery),
        ),
        BottomNavigationItem.GraphItem(
            navItem = R.id.bottom_nav_item_other,
            navHostGraphRef = R.navigation.nav_graph_other,
            fragmentNavHostTag = CustomNavHostFragment.getFragmentTag(R.id.bottom_nav_item_other),
        )
    )
)

val bottomNavMap = bottomNavMapMc
