/*
 * Keeps the pager on the page of the tapped tab, then rebuilds every tab badge so the selected
 * colors move to the new tab. Unselect and reselect do nothing.
 */
package com.torvifen.mc.ui.productDetail.option

import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.fragment_options.*

class OptionsTabSelectedListener(private val fragment: OptionsFragment) : TabLayout.OnTabSelectedListener {

    // region Tab Methods
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.viewPager.currentItem = tab.position
        fragment.viewModel.getViewState()?.optionsViewState?.let { fragment.updateTabs(it) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }
    // endregion
}
