/*
 * Moves the dialog's pager to the tab the user picks and redraws the badges so their colours
 * follow the newly selected tab. Reselect and unselect events are ignored.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.options

import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.fragment_options.*

class OptionsDialogTabListener(private val dialog: OptionsDialog) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {}
    
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    
    override fun onTabSelected(tab: TabLayout.Tab) {
        dialog.viewPager.setCurrentItem(tab.position)
        dialog.viewModel.viewState?.let {
            it.optionsViewState?.let { optionsViewState ->
                dialog.updateTabBadges(optionsViewState)
            }
        }
    }
}
