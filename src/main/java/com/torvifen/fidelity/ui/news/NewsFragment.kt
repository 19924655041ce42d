/*
 * Shows a toolbar, three tabs and a pager of news lists, plus a button that opens a filter dialog.
 * Tabs and pager stay in step both ways: swipes move the tab indicator through the page-change
 * listener, and tab taps set the pager's current item. Each resume reads the view model's filter
 * to show or hide the filter indicator and subscribes to throttled clicks on the filter button.
 */
package com.torvifen.fidelity.ui.news

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.news.filter.NewsFilterDialog
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_news.*

abstract class NewsFragment : BaseFragment(R.layout.fragment_news) {
  lateinit var viewModel: NewsViewModel

  // Subclasses decide whether the toolbar gets a back icon that triggers the activity's back
  // handling.
  abstract val backNavigationVisible: Boolean

  companion object {
    const val DEFAULT_POSITION = 0
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel = getViewModel(NewsViewModel::class)

    if (backNavigationVisible == true) {
      toolbar.setNavigationIcon(R.drawable.ic_back)
      toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    // Tabs are added in the adapter's position order, 0 to 2, so a tab's index is also its page
    // index.
    tabLayout.addTab(tabLayout.newTab().setText(R.string.communications_all))
    tabLayout.addTab(tabLayout.newTab().setText(R.string.communications_news))
    tabLayout.addTab(tabLayout.newTab().setText(R.string.communications_discounts))

    viewPager.adapter = NewsPagerAdapter(childFragmentManager)
    viewPager.offscreenPageLimit = 3
    viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

    tabLayout.addOnTabSelectedListener(tabSelectedListener)
  }

  // Built along with the fragment, before onViewCreated registers it; viewPager is looked up only
  // when a tab is selected.
  val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) { }

    override fun onTabUnselected(tab: TabLayout.Tab?) { }

    override fun onTabSelected(tab: TabLayout.Tab) {
      viewPager.currentItem = tab.position
    }
  }

  private fun showFilterDialog() {
    NewsFilterDialog().show(childFragmentManager, "NewsFilterDialog")
  }

  override fun onResume() {
    super.onResume()
    viewModel.getFilter()
      .observeOn(AppScheduler.main)
      .subscribeViewStateThenDispose { filter ->
        // The filter indicator is shown while at least one sales point is deselected
        filterSetView.visibility =
          if (filter.filter.any { !it.selected }) View.VISIBLE else View.GONE
      }

    filterImageButton.throttleClicks()
      .subscribe {
        showFilterDialog()
      }
      .thenDispose()
  }
}
