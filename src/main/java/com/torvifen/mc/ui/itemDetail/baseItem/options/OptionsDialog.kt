/*
 * Shows a full-screen dialog where the user browses and toggles an item's option values, grouped
 * into pages by option type, with one tab per type and a search box that filters the values. Each
 * time the dialog resumes, it reads the current state of the shared item view model. It builds the
 * pager adapter and tabs once, and sends adapter toggle events and search text changes back to the
 * view model as state updates. Later view-state emissions refresh the description, price, pages
 * and tab badges. The separate tab listener reads viewModel and calls updateTabBadges, so both are
 * public.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.options

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import cn.nekocode.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.torvifen.mc.common.android.resolveColorAttribute
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.ui.base.BaseDialogFragment
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemViewModel
import com.torvifen.mc.ui.itemDetail.baseItem.state.OptionsViewState
import com.torvifen.mc.ui.itemDetail.compositionItem.CompositionItemViewModel
import com.torvifen.mc.ui.itemDetail.standardItem.StandardItemViewModel
import unnamed.ToggleOptionUpdate
import kotlinx.android.synthetic.main.fragment_options.*

class OptionsDialog : BaseDialogFragment(R.layout.fragment_options) {
    
    override fun getTheme(): Int {
        // Looks up the fullScreenDialogStyle attribute in AppTheme; a non-zero resource id becomes
        // the dialog theme, and anything else falls back to the default dialog theme.
        val a = activity?.theme?.obtainStyledAttributes(R.style.AppTheme, intArrayOf(R.attr.fullScreenDialogStyle))
        val themeSlug = a?.getResourceId(0, 0)
        return if(themeSlug!=null && themeSlug != 0) {
            a?.recycle()
            themeSlug
        } else {
            super.getTheme()
        }
    }
    
    // Falls back to the composition item's course choice when not hosted in the standard item navigation
    private val viewModelLazy: Lazy<BaseItemViewModel> = lazy {
        // This runs only on the first access to viewModel, and any failure to find the standard
        // navigation host leads to the composition lookup.
        try {
            getNavigationHostViewModel(R.id.itemDetailStandardNavigation, StandardItemViewModel::class)
        } catch(ex: Throwable) {
            getNavigationHostViewModel(R.id.itemDetailCompositionNavigation, CompositionItemViewModel::class).courseChoice
        }
    }
    
    companion object {
        
        fun show(fragmentManager: FragmentManager) {
            OptionsDialog().show(fragmentManager, "OptionsDialog")
        }
    }
    
    val viewModel: BaseItemViewModel
        get() = viewModelLazy.value
    
    // The callback disables itself before forwarding to the activity, so the activity's own back
    // dispatch does not come straight back into this callback.
    private val onBackPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this.isEnabled = false
            hideKeyboard()
            activity?.onBackPressed()
        }
    }
    
    override fun onPause() {
        super.onPause()
        // The callback is removed in onPause and added again in onResume, so it is registered only
        // while the dialog is resumed.
        onBackPressedCallback.remove()
    }
    
    override fun onResume() {
        super.onResume()
        activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        // Pages are fed from filteredOptionsViewState, which carries the search filter, while
        // badges use optionsViewState, so tab counts reflect all selections regardless of the
        // current query.
        viewModel.getViewState().observeOn(AppScheduler.main).subscribeViewStateThenDispose { viewState ->
            descriptionTextView.text = viewState.itemData.description
            priceTextView.text = viewState.displayPrice
            optionTypesPagerAdapter.updateItems(viewState.filteredOptionsViewState.optionTypes)
            updateTabBadges(viewState.optionsViewState)
        }
        // With no current view state there is nothing to show, and the dialog backs out through
        // the activity.
        viewModel.viewState?.let { viewState ->
            if (!::optionTypesPagerAdapter.isInitialized) {
                // onResume runs on every resume, so the adapter, tabs and listeners are created
                // only the first time; otherwise tabs would be added again.
                optionTypesPagerAdapter = OptionTypesPagerAdapter(
                    requireContext(),
                    viewState.optionsViewState.optionTypes.map { it.optionType }
                )

                viewPager.adapter = optionTypesPagerAdapter
                val hasPositives = viewState.optionsViewState.optionTypes.any {it.optionType == McOptionValueType.POSITIVE }
                val hasNegatives = viewState.optionsViewState.optionTypes.any {it.optionType == McOptionValueType.NEGATIVE }
                val hasNeutrals = viewState.optionsViewState.optionTypes.any {it.optionType == McOptionValueType.NEUTRAL }
                // The tab bar is shown only if a positive or negative type exists. For example,
                // types [NEUTRAL] hide it, while [POSITIVE, NEUTRAL] give two tabs. Tabs are
                // always added in the order addition, removal, neutral.
                if (hasPositives || hasNegatives) {
                    if (hasPositives) {
                        tabLayout.addTab(tabLayout.newTab().setText(R.string.detail_option_type_addition))
                    }
                    if (hasNegatives) {
                        tabLayout.addTab(tabLayout.newTab().setText(R.string.detail_option_type_removal))
                    }
                    if (hasNeutrals) {
                        tabLayout.addTab(tabLayout.newTab().setText(R.string.detail_option_type_neutral))
                    }
                    
                    tabLayout.tabGravity = TabLayout.GRAVITY_FILL
                    // Swiping pages updates the selected tab, and the listener below moves the
                    // pager when a tab is tapped.
                    viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
                    
                    tabLayout.addOnTabSelectedListener(OptionsDialogTabListener(this))
                    tabLayout.visibility = View.VISIBLE
                } else {
                    tabLayout.visibility = View.GONE
                }
            }
            descriptionTextView.text = viewState.itemData.description
            priceTextView.text = viewState.displayPrice
            updateTabBadges(viewState.optionsViewState)
            
            // Each adapter event becomes a ToggleOptionUpdate applied through the view model.
            optionTypesPagerAdapter.adapterEvents.flatMap {
                viewModel.updateViewState(ToggleOptionUpdate(it))
            }.subscribe().thenDispose()
                
        } ?: activity?.onBackPressed()
        // searchView is set in onViewCreated, which runs before this. Each query change stores the
        // text as optionValuesFilter in the view state.
        searchView?.let { view ->
            RxSearchView.queryTextChangeEvents(view)
                .flatMap { query ->
                    viewModel.updateViewState { it.copy(optionValuesFilter = query.queryText().toString()) }
                }
                .subscribeResultThenDispose()
        }
    }
    
    private var searchView: SearchView? = null
    
    private lateinit var optionTypesPagerAdapter: OptionTypesPagerAdapter
    
    // Tab i is given the title of optionTypes[i] plus a badge showing selectedCount, and the
    // colours are inverted for the selected tab. For example, a selected POSITIVE type with
    // selectedCount 2 shows the addition title, three spaces, then a "2" badge in colorSecondary
    // on colorOnSecondary. The method returns early when the fragment has no context.
    fun updateTabBadges(state: OptionsViewState) {
        val context = context ?: return
        state.optionTypes.forEachIndexed { index, type ->
            tabLayout.getTabAt(index)?.let { tab ->
                
                val backgroundColor = if (tab.isSelected) {
                    resolveColorAttribute(context, R.attr.colorOnSecondary)
                } else {
                    resolveColorAttribute(context, R.attr.colorOnPrimary)
                }
                val textColor = if (tab.isSelected) {
                    resolveColorAttribute(context, R.attr.colorSecondary)
                } else {
                    resolveColorAttribute(context, R.attr.colorOnSecondary)
                }
                
                val text = BadgeDrawable.Builder()
                    .textColor(textColor)
                    .badgeColor(backgroundColor)
                    .number(type.selectedCount)
                    .build()
                    .toSpannable()
                val title = when (type.optionType) {
                    McOptionValueType.POSITIVE -> getString(R.string.detail_option_type_addition)
                    McOptionValueType.NEGATIVE -> getString(R.string.detail_option_type_removal)
                    McOptionValueType.NEUTRAL -> getString(R.string.detail_option_type_neutral)
                }
                
                tab.text = SpannableString(TextUtils.concat("$title   ", text))
            }
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener { dismiss() }
        
        // The result is null if the menu has no search item or its action view is not a
        // SearchView, and then search wiring is skipped.
        searchView = toolbar.menu?.findItem(R.id.search)?.actionView as? SearchView
        searchView?.let {
            val closeButton: ImageView? = it.findViewById(R.id.search_close_btn)
            // The close button clears the query without submitting it. The text change reaches the
            // onResume subscription, which resets the filter to empty.
            closeButton?.setOnClickListener { _ ->
                it.setQuery("", false)
                it.clearFocus()
                hideKeyboard()
            }
        }
    }
    
}
