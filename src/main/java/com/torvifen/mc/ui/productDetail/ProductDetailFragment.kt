/*
 * Shows one product's details and lets the user add it to the cart, or save changes to an existing
 * cart entry. The view model comes from the navigation host, and each state it emits goes through
 * renderState, which sets up the image header, the app bar behaviour, the text, the adapters and
 * the section visibility. Taps on the add button, the floating button and a state flagged
 * addingToCart all feed one subject; onResume throttles it and calls viewModel.addToCart, and
 * onNextAddToCartResult turns each result into a dialog, a navigation or the check animation.
 * onViewCreated must set viewModel, itemId and cartItemId before onResume subscribes, and onStart
 * and onStop attach and detach the listener that keeps appBarExpanded current.
 */
package com.torvifen.mc.ui.productDetail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.support.v7.widget.navigationClicks
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.addHtmlStyle
import com.torvifen.mc.common.android.GridItemDecoration
import com.torvifen.mc.common.android.ListItemDecoration
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.cart.CartItemQuantityCheck
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.productDetail.feature.FeaturesAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_product_detail.*
import timber.log.Timber
import unnamed.RemoveOptionValueUpdater
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class ProductDetailFragment: BaseFragment(R.layout.fragment_product_detail) {

    /**
     * Assigned in onViewCreated, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ProductDetailViewModel
    private lateinit var itemId: String
    /**
     * Null when adding a new item and set when editing an existing cart entry; every sub-screen
     * navigation passes cartItemId == null as its first flag.
     */
    var cartItemId: Long? = null

    /**
     * Created only if not yet initialized, so the same adapter is reattached to the pager when the
     * view is recreated.
     */
    private lateinit var imagePagerAdapter: ProductDetailImagesPagerAdapter
    /**
     * Only updated while offsetListener is attached, between onStart and onStop; renderState reads
     * it to decide whether to keep the header expanded.
     */
    internal var appBarExpanded = false
    private val navArgs by navArgs<ProductDetailFragmentArgs>()
    private val featuresAdapter = ProductDetailFeaturesAdapter()
    private val optionValuesAdapter = ProductDetailOptionValuesAdapter()

    /**
     * Merges add requests from both buttons and from renderState, so they share one throttle and
     * one result handler.
     */
    private val addToCartSubject = PublishSubject.create<Any>()

    /**
     * An offset of exactly 0 means fully expanded; any collapse, such as -120, sets false.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        appBarExpanded = verticalOffset == 0
    }

    /**
     * Lets the first render expand the header and skip the delayed pager reveal; renderState sets
     * it to false at its end.
     */
    private var firstRender = true

    /**
     * A Right holding a null check means the add went through, so the check animation plays; a
     * Right holding a check means the quantity was refused; a Left carries the reason the add was
     * blocked.
     */
    private fun onNextAddToCartResult(result: Either<ProductDetailViewState.Check, Nullable<CartItemQuantityCheck>>) {
        when (result) {
            is Either.Right -> {
                // result.value is the Nullable wrapper, and .value unwraps the possibly null
                // check.
                val quantityCheck = result.value.value
                if (quantityCheck != null) {
                    if (quantityCheck.canAdd) {
                        Timber.e("Should not happen")
                    } else {
                        // Only the first SKU entry is read; first() throws if skus is empty.
                        val stockLevel = quantityCheck.skus.first().stockLevel
                        val cartQt = quantityCheck.skus.first().cartQt
                        val addable = quantityCheck.skus.first().availableQt
                        // With no stock level or addable quantity, no dialog is shown.
                        if (stockLevel != null && addable != null) {
                            val title = viewModel.getViewState()?.description ?: ""
                            val message = getString(
                                R.string.detail_no_cart_availability_message,
                                stockLevel.toQuantityString(),
                                cartQt.toQuantityString()
                            )
                            // Zero or less, e.g. 0, selects the not-addable text; a positive
                            // amount, e.g. 2.5, is formatted into the addable-quantity text.
                            val addableMessage = if (addable <= BigDecimal.ZERO) {
                                getString(R.string.detail_no_cart_availability_not_addable)
                            } else {
                                getString(
                                    R.string.detail_no_cart_availability_addable_quantity,
                                    addable.toQuantityString()
                                )
                            }
                            MaterialAlertDialogBuilder(requireContext())
                                .setTitle(title)
                                .setMessage(message + "\n" + addableMessage)
                                .setPositiveButton(getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
                                .show()
                        }
                    }
                } else {
                    // Once the animation completes, the animationCompleted subscription made in
                    // onResume leaves the screen.
                    animatedCheckView.animateCheck()
                }
            }
            is Either.Left -> {
                when (val check = result.value) {
                    ProductDetailViewState.Check.NO_STOCK -> {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(getString(R.string.detail_no_stock_title))
                            .setMessage(getString(R.string.detail_no_stock_message))
                            .setPositiveButton(getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                    // Opens the feature picker with true as the second flag; taps on the variant
                    // row pass false.
                    ProductDetailViewState.Check.NO_SKU -> {
                        navigator.goTo(
                            Screen.McScreen.ProductDetailsScreen.ProductDetailFeatures(cartItemId == null, true)
                        )
                    }
                    // Opens the quantity picker with true as the second flag; taps on the quantity
                    // field pass false.
                    ProductDetailViewState.Check.NO_QT -> {
                        navigator.goTo(
                            Screen.McScreen.ProductDetailsScreen.ProductDetailQuantityPicker(cartItemId == null, true)
                        )
                    }
                    is ProductDetailViewState.Check.ORDER_LIMIT -> {
                        // The dialog cannot be cancelled. With a phone number, the positive button
                        // reads Call and opens the dialer with that number through ACTION_DIAL;
                        // without one, it reads OK and only closes.
                        val salesPointDetails = check.salesPointDetails
                        val builder = MaterialAlertDialogBuilder(requireContext())
                            .setCancelable(false)
                            .setTitle(R.string.common_info)
                            .setMessage(getString(R.string.error_order_lock_limit, salesPointDetails.name))
                            .setPositiveButton(if (salesPointDetails.phone != null) R.string.common_call else R.string.common_ok) { _, _ ->
                                val phone = salesPointDetails.phone
                                if (phone != null) {
                                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                                }
                            }
                        // Cancel is offered only with the Call button, because otherwise OK is
                        // already the only way out.
                        if (salesPointDetails.phone != null) {
                            builder.setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
                        }
                        builder.show()
                    }
                    // A Left holding CAN_ADD is only logged.
                    ProductDetailViewState.Check.CAN_ADD -> {
                        Timber.e("Should not happen")
                    }
                }
            }
        }
    }

    /**
     * Only OK leaves the screen; dismissing the cancelable dialog another way keeps the user on
     * the product.
     */
    private fun showSalesPointChangedDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(true)
            .setTitle(R.string.common_info)
            .setMessage(getString(R.string.sales_point_changed_product_detail))
            .setNegativeButton(R.string.common_ok) { _, _ ->
                requireActivity().onBackPressed()
            }
        dialog.show()
    }

    /**
     * Runs on every state emission and once in onViewCreated for a cached state, so each step sets
     * views to a definite value rather than relying on earlier renders.
     */
    private fun renderState(state: ProductDetailViewState) {
        floatingActionButton.visibility = View.VISIBLE
        descriptionTextView.visibility = View.VISIBLE
        priceTextView.visibility = View.VISIBLE
        quantityTextInputLayout.visibility = View.VISIBLE
        quantityTextInputLayout.visibility = View.VISIBLE
        addToCartButton.visibility = View.VISIBLE
        val imagesUrls = state.imagesUrls
        // On later renders with a collapsed header, the pager is hidden and shown again after 1000
        // ms on the main scheduler.
        if (!appBarExpanded && !firstRender) {
            imagesViewPager.visibility = View.GONE
            Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AppScheduler.main)
                .subscribe {
                    imagesViewPager.isVisible = true
                }.thenDispose()
        }
        imagePagerAdapter.updateItems(imagesUrls)
        // With images, the header can collapse and be dragged, and the page indicator and shadow
        // appear only for two or more images; with none, the header is locked collapsed and nested
        // scrolling is off.
        if (imagesUrls.any()) {
            if (imagesUrls.size == 1) {
                imagesIndicatorTabLayout.visibility = View.GONE
                bottomShadowImageView.visibility = View.GONE
            } else {
                imagesIndicatorTabLayout.visibility = View.VISIBLE
                bottomShadowImageView.visibility = View.VISIBLE
                imagesIndicatorTabLayout.setupWithViewPager(imagesViewPager, true)
            }
            ViewCompat.setNestedScrollingEnabled(nestedScrollView, true)
            val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            // The cast to AppBarLayout.Behavior below needs a behaviour, so one is created when
            // the layout sets none.
            if (layoutParams.behavior == null) {
                layoutParams.behavior = AppBarLayout.Behavior()
            }
            (layoutParams.behavior as AppBarLayout.Behavior).setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = true
            })
            collapsingToolbarLayout.isTitleEnabled = true
            // The header expands without animation on the first render or when it was already
            // expanded; a header the user collapsed stays collapsed.
            if (firstRender || appBarExpanded) {
                appBarLayout.setExpanded(true, false)
            }
        } else {
            ViewCompat.setNestedScrollingEnabled(nestedScrollView, false)
            val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            if (layoutParams.behavior == null) {
                layoutParams.behavior = AppBarLayout.Behavior()
            }
            (layoutParams.behavior as AppBarLayout.Behavior).setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
            })
            collapsingToolbarLayout.isTitleEnabled = false
            // Collapsing without animation leaves no empty image area when there are no pictures.
            appBarLayout.setExpanded(false, false)
        }
        toolbar.title = state.description
        featuresAdapter.updateItems(state.features)
        optionValuesAdapter.updateItems(state.selectedOptionValues)
        // The HTML is styled using the web view's current width and loaded only when an extended
        // description exists.
        state.descriptionExtended?.let {
            extendedDescriptionWebView.loadDataWithBaseURL("", it.addHtmlStyle(extendedDescriptionWebView.width), "text/html", "UTF-8", "")
            extendedDescriptionWebView.setBackgroundColor(Color.TRANSPARENT)
        }
        // The extended section is hidden whenever the state has no extended description.
        extendedDescriptionLinearLayout.visibility = if (state.descriptionExtended==null) View.GONE else View.VISIBLE
        descriptionTextView.text = state.description
        priceTextView.text = state.displayTotalPrice
        optionsTextInputLayout.visibility = if (state.detailEditOptionsVisible) View.VISIBLE else View.GONE
        optionsRecyclerView.visibility = if (state.detailSelectedOptionVisible) View.VISIBLE else View.GONE
        featuresRecyclerView.visibility = if (state.detailFeaturesVisible) View.VISIBLE else View.GONE
        skuTextInputLayout.visibility = if (state.detailSkusVisible) View.VISIBLE else View.GONE
        // The hint and variant text are set only when the SKU field is visible.
        if (state.detailSkusVisible) {
            (skuTextInputLayout as TextInputLayout).hint = getString(R.string.detail_variant_hint)
            skuTextView.setText(state.detailDisplaySku)
        }
        quantityTextView.setText(state.qtDisplay)
        // Any render ends loading; onViewCreated turns the spinner on only when no cached state
        // exists.
        loadingSpinner.isRefreshing = false
        loadingSpinner.isEnabled = false
        // Sends this request through the same subject as the buttons, so it gets the same throttle
        // and result handling.
        if( state.addingToCart ){
            addToCartSubject.onNext(Any())
        }
        firstRender = false
    }

    /**
     * All subscriptions are made here on each resume and handed to thenDispose, which keeps them
     * in step with the visible lifecycle.
     */
    override fun onResume() {
        super.onResume()

        addToCartButton.throttleClicks()
            .subscribe {
                addToCartSubject.onNext(Any())
            }.thenDispose()

        floatingActionButton.throttleClicks()
            .subscribe {
                addToCartSubject.onNext(Any())
            }.thenDispose()

        // throttleFirst passes the first request and drops others within 400 ms, e.g. a button tap
        // at 0 ms and a floating-button tap at 150 ms give one addToCart call; results go to the
        // main thread.
        addToCartSubject
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .flatMap {
                viewModel.addToCart()
            }.observeOn(AppScheduler.main)
            .subscribeResultThenDispose { onNextAddToCartResult(it) }

        optionsTextView.throttleClicks()
            .observeOn(AppScheduler.main)
            .subscribe {
                navigator.goTo(
                    Screen.McScreen.ProductDetailsScreen.ProductDetailOptions(cartItemId == null)
                )
            }.thenDispose()

        // Toggles the tapped feature value in the view state, then opens the feature screen with
        // false as the second flag.
        featuresAdapter.adapterEvents
            .observeOn(AppScheduler.main)
            .subscribe { feature ->
                viewModel.updateViewState { toggleFeatureValue((feature as FeaturesAdapter.Event.FeatureValue).optionValueId) }.subscribe()
                navigator.goTo(
                    Screen.McScreen.ProductDetailsScreen.ProductDetailFeatures(cartItemId == null, false)
                )
            }.thenDispose()

        // Only remove events change the state; any other event maps to a placeholder emission so
        // the stream keeps running.
        optionValuesAdapter.adapterEvents
            .flatMap { event ->
                when(event){
                    is ProductDetailOptionValuesAdapter.Event.RemoveOptionValue -> {
                        viewModel.updateViewState(RemoveOptionValueUpdater(event))
                    }
                    else -> {
                        Observable.just(Any())
                    }
                }
            }
            .subscribe()
            .thenDispose()

        skuTextView.throttleClicks()
            .observeOn(AppScheduler.main)
            .subscribe {
                navigator.goTo(
                    Screen.McScreen.ProductDetailsScreen.ProductDetailFeatures(cartItemId == null,false)
                )
            }.thenDispose()

        quantityTextView.throttleClicks()
            .observeOn(AppScheduler.main)
            .subscribe {
                navigator.goTo(
                    Screen.McScreen.ProductDetailsScreen.ProductDetailQuantityPicker(cartItemId == null,false)
                )
            }.thenDispose()

        // Loads the state for this item and optional cart entry; each emission re-renders, and a
        // state flagged salesPointChanged also shows the dialog.
        viewModel.getViewState(itemId, cartItemId)
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose{
                renderState(it)
                if(it.salesPointChanged) {
                    showSalesPointChangedDialog()
                }
            }

        // The check animation follows a successful add, so finishing it leaves the screen.
        animatedCheckView.animationCompleted()
            .subscribe {
                requireActivity().onBackPressed()
            }.thenDispose()
    }

    override fun onStart() {
        super.onStart()
        // Paired with removal in onStop, so appBarExpanded is not updated while the fragment is
        // stopped.
        appBarLayout.addOnOffsetChangedListener(offsetListener)
    }

    override fun onStop() {
        super.onStop()
        appBarLayout.removeOnOffsetChangedListener(offsetListener)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is requested for the productDetailNavigation graph id rather than this
        // fragment.
        viewModel = getNavigationHostViewModel(R.id.productDetailNavigation, ProductDetailViewModel::class)
        itemId = navArgs.itemId
        // The argument uses -1 when there is no cart item; it becomes null here so the null checks
        // elsewhere mean add mode.
        cartItemId = if ( navArgs.cartItemId != -1L) navArgs.cartItemId else null
        if (!::imagePagerAdapter.isInitialized) {
            imagePagerAdapter = ProductDetailImagesPagerAdapter(requireContext())
        }
        imagesViewPager.adapter = imagePagerAdapter
        toolbar.navigationClicks()
            .subscribe {
                requireActivity().onBackPressed()
            }.thenDispose()

        // Edit mode switches the button text to save and the floating icon to a check.
        addToCartButton.setText(if (navArgs.editMode) getString(R.string.detail_save) else getString(R.string.detail_add_to_cart))
        floatingActionButton.setImageResource(if (navArgs.editMode)  R.drawable.ic_check else R.drawable.ic_cart)

        with(featuresRecyclerView) {
            adapter = featuresAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                ListItemDecoration(
                    8
                )
            )
        }

        with(optionsRecyclerView) {
            adapter = optionValuesAdapter
            addItemDecoration(
                GridItemDecoration(
                    8
                )
            )
            // Two-column grid: a type-0 row such as a header fills the width, and the other items
            // pair up two per row.
            layoutManager =
                GridLayoutManager(context, 2, RecyclerView.VERTICAL, false).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // items of view type 0 take both columns
                            return if (optionValuesAdapter.getItemViewType(position) == 0) 2 else 1
                        }
                    }
                }
        }

        // Only on a fresh creation: a cached state renders at once, or else the spinner runs until
        // the onResume subscription renders.
        if (savedInstanceState == null) {
            viewModel.getViewState()?.let {
                renderState(it)
            } ?: run {
                loadingSpinner.isRefreshing = true
            }
        }

        // onSingleTapConfirmed fires only for a lone tap, not for a swipe or double tap, and opens
        // the gallery.
        val gd = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                val action = Screen.McScreen.ProductDetailsScreen.ProductDetailGallery(cartItemId == null)
                navigator.goTo(action)

                return true
            }
        })

        imagesViewPager.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                gd.onTouchEvent(event)
                // Returning false leaves the event to the pager, so swiping still works while the
                // detector only watches for taps.
                return false
            }
        })
    }
}
