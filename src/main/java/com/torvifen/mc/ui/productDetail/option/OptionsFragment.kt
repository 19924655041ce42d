/*
 * Shows a product's option values grouped by option type, with a tab bar over a view pager and a
 * badge on each tab counting the selected values. State comes from the product detail view model.
 * onResume builds the pager adapter and tabs from the current state, then keeps the texts, pager
 * items and badges in step with later states. Pager adapter events become toggle updates of the
 * view model, and search query changes rewrite its option values filter. The pager gets the
 * filtered option types, while the tab badges get the unfiltered ones.
 */
package com.torvifen.mc.ui.productDetail.option

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView

import cn.nekocode.badge.BadgeDrawable

import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.torvifen.mc.common.android.resolveColorAttribute
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.productDetail.ProductDetailViewModel

import kotlinx.android.synthetic.main.fragment_options.*
import unnamed.ToggleOptionLambda

class OptionsFragment : BaseFragment(R.layout.fragment_options) {

    // region Properties
    lateinit var viewModel: ProductDetailViewModel
    private lateinit var optionTypesPagerAdapter: OptionTypesPagerAdapter
    private var searchView: SearchView? = null
    // endregion

    // region Fragment Methods
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false // disable this callback so the activity handles the back press
            hideKeyboard()
            // Without disabling first, this call would reach the same enabled callback again
            // instead of the activity.
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model comes from the product detail navigation host rather than being created
        // here, so this screen edits the state held there.
        viewModel = getNavigationHostViewModel(R.id.productDetailNavigation, ProductDetailViewModel::class)

        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        searchView = toolbar.menu?.findItem(R.id.search)?.actionView as? SearchView?
        searchView?.apply {
            findViewById<ImageView?>(R.id.search_close_btn)?.setOnClickListener {
                setQuery("", false)
                onActionViewCollapsed()
                clearFocus()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)

        // Later states only refresh the texts, the pager items and the tab badges; the set of tabs
        // built below is not rebuilt on each state.
        viewModel.observeViewState()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose { viewState ->
                descriptionTextView.text = viewState.description
                priceTextView.text = viewState.displayTotalPrice
                // The pager shows the filtered option types, while the badges count from the
                // unfiltered ones, so a search that hides values does not lower the counts.
                optionTypesPagerAdapter.updateItems(viewState.filteredOptionsViewState.optionTypes)
                updateTabs(viewState.optionsViewState)
            }

        // With no current state there is nothing to show, so the screen is left at once.
        viewModel.getViewState()?.let { state ->
            val optionsViewState = state.optionsViewState
            optionTypesPagerAdapter = OptionTypesPagerAdapter(requireContext(), optionsViewState.optionTypes.map { it.optionType })
            viewPager.adapter = optionTypesPagerAdapter

            val hasPositive = optionsViewState.optionTypes.any { it.optionType == McOptionValueType.POSITIVE }
            val hasNegative = optionsViewState.optionTypes.any { it.optionType == McOptionValueType.NEGATIVE }
            val hasNeutral = optionsViewState.optionTypes.any { it.optionType == McOptionValueType.NEUTRAL }

            tabLayout.apply {
                removeAllTabs() // the tabs of an earlier resume stay on the view
                // The tab bar shows only if a positive or negative type exists, so a state with
                // only neutral types hides it. For example, POSITIVE and NEUTRAL types give two
                // tabs: addition, then neutral.
                if (hasPositive || hasNegative) {
                    if (hasPositive) {
                        addTab(newTab().setText(R.string.detail_option_type_addition))
                    }
                    if (hasNegative) {
                        addTab(newTab().setText(R.string.detail_option_type_removal))
                    }
                    if (hasNeutral) {
                        addTab(newTab().setText(R.string.detail_option_type_neutral))
                    }
                    tabGravity = TabLayout.GRAVITY_FILL
                    // Pager swipes move the tab selection, and tab taps are handed to
                    // OptionsTabSelectedListener with this fragment.
                    viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(this))
                    addOnTabSelectedListener(OptionsTabSelectedListener(this@OptionsFragment))
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            descriptionTextView.text = state.description
            priceTextView.text = state.displayTotalPrice

            updateTabs(state.optionsViewState)

            // Each pager adapter event is wrapped in ToggleOptionLambda and applied as a view
            // model update.
            optionTypesPagerAdapter.adapterEvents
                .flatMap { viewModel.updateViewState(ToggleOptionLambda(it)) }
                .subscribe()
                .thenDispose()

        } ?: run {
            activity?.onBackPressed()
        }

        searchView?.let {
            // Each query text change rewrites optionValuesFilter in the view model state,
            // including the initial value emitted on subscription.
            RxSearchView.queryTextChangeEvents(it).flatMap {
                query -> viewModel.updateViewState { copy(optionValuesFilter = query.queryText().toString()) }
            }.subscribeResultThenDispose()
        }
    }

    override fun onPause() {
        super.onPause()
        // This removal pairs with addCallback in onResume, so each resume registers the callback
        // once.
        onBackPressedCallback.remove()
    }

    // endregion

    // region Support Methods
    fun updateTabs(state: OptionsViewState) {
        // The update is skipped when the fragment has no context, since the colors and strings
        // need one.
        val context = context ?: return
        // Tabs are matched by position: the type at index i styles tab i, and any index without a
        // tab is skipped.
        state.optionTypes.forEachIndexed { index, type ->
            val tab = tabLayout.getTabAt(index)
            tab?.let {
                // The selected tab gets secondary text on an on-secondary badge. Other tabs get
                // on-secondary text on an on-primary badge.
                val badgeDrawable = BadgeDrawable.Builder()
                    .textColor(if (it.isSelected) context.resolveColorAttribute(R.attr.colorSecondary) else context.resolveColorAttribute(R.attr.colorOnSecondary))
                    .badgeColor(if (it.isSelected) context.resolveColorAttribute(R.attr.colorOnSecondary) else context.resolveColorAttribute(R.attr.colorOnPrimary))
                    .number(type.selectedCount)
                    .build()

                val text = when (type.optionType) {
                    McOptionValueType.POSITIVE -> getString(R.string.detail_option_type_addition)
                    McOptionValueType.NEGATIVE -> getString(R.string.detail_option_type_removal)
                    McOptionValueType.NEUTRAL -> getString(R.string.detail_option_type_neutral)
                }
                // The tab text becomes the type label, three spaces, then the badge span, for
                // example the addition label followed by a badge showing 2.
                it.text = badgeDrawable.toSpannable().let { badgeCharSequence -> SpannableString(TextUtils.concat("$text   ", badgeCharSequence)) }
            }
        }
    }
    // endregion

    companion object {
        private const val DEFAULT_TAB_INDEX: Int = 0;
    }

}
