/*
 * Base screen for item details, showing one item's images, description, price, SKU and option
 * choices and quantity, and letting the user add it to the cart or save it. Subclasses supply the
 * view model and params. Every rendered BaseItemViewState passes through renderState, which also
 * drives the image pager and app bar. The add button, the floating button and the addingToCart
 * flag all feed one subject that is throttled into viewModel.confirmBaseItem. Each
 * ConfirmBaseItemResult then leads to a dialog, a picker, the check animation or leaving the
 * screen. onViewCreated sets up views and adapters, onResume opens the click and state streams,
 * and onStart/onStop pair the app-bar offset listener.
 */
package com.torvifen.mc.ui.itemDetail.baseItem

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.support.v7.widget.navigationClicks
import com.torvifen.mc.common.addHtmlStyle
import com.torvifen.mc.common.android.GridItemDecoration
import com.torvifen.mc.common.android.ListItemDecoration
import com.torvifen.mc.common.android.view.AnimatedCheckView
import com.torvifen.mc.common.android.view.NotScrollingRecyclerView
import com.torvifen.mc.common.android.view.RefreshSpinner
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.itemDetail.baseItem.options.OptionsDialog
import com.torvifen.mc.ui.itemDetail.baseItem.skus.SkusDialog
import com.torvifen.mc.ui.itemDetail.baseItem.state.BaseItemViewState
import com.torvifen.mc.ui.itemDetail.baseItem.state.ConfirmBaseItemResult
import com.torvifen.mc.ui.itemDetail.gallery.GalleryDialog
import com.torvifen.mc.ui.itemDetail.quantityPicker.QuantityPickerDialog
import io.reactivex.Observable
import unnamed.ToggleOptionValueUpdate
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Passes the shared detail layout to BaseFragment; subclasses provide viewModel and params.
 */
abstract class BaseItemFragment : BaseFragment(R.layout.fragment_item_detail_base) {

    abstract val viewModel: BaseItemViewModel
    abstract val params: BaseItemParams

    /**
     * Created in onViewCreated only when not yet set, so one adapter is reused for every view this
     * fragment instance creates.
     */
    lateinit var imagePagerAdapter: BaseItemImagesPagerAdapter
    /**
     * True until the first renderState finishes. While true, renderState skips hiding the image
     * pager and always expands the app bar when there are images.
     */
    var firstBind = true
    /**
     * Set by offsetChangedListener and by the one-second timer in renderState. A re-render with
     * this false and firstBind false hides the pager for a second.
     */
    var imagesRefreshing = false

    val skuOptionsAdapter = BaseItemSkuOptionsAdapter()
    val optionValuesAdapter = BaseItemOptionValuesAdapter()

    /**
     * Single entry point for confirming. The add button, the floating button and renderState with
     * addingToCart push into it, and onResume throttles it before calling the view model.
     */
    val confirmBaseItemSubject = PublishSubject.create<Any>()
    /**
     * An offset of 0 means the app bar is fully expanded; any other offset marks the images as not
     * refreshing. Only attached between onStart and onStop.
     */
    val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        imagesRefreshing = verticalOffset == 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (this::imagePagerAdapter.isInitialized.not()) {
            imagePagerAdapter = BaseItemImagesPagerAdapter(requireContext())
        }
        (view.findViewById<ViewPager>(R.id.imagesViewPager)).apply {
            adapter = imagePagerAdapter
        }
        view.findViewById<Toolbar>(R.id.toolbar)
            .navigationClicks()
            .subscribe { activity?.onBackPressed() }
            .thenDispose()
        // An item being edited, either a course choice or a standard item with a cartItemId, gets
        // the save label and check icon instead of add-to-cart and cart icon.
        val isUpdate = isInCart()
        (view.findViewById<Button>(R.id.addToCartButton)).apply {
            text = getString(if (isUpdate) R.string.detail_save else R.string.detail_add_to_cart)
        }
        (view.findViewById<FloatingActionButton>(R.id.floatingActionButton)).apply {
            setImageResource(if (isUpdate) R.drawable.ic_check else R.drawable.ic_cart)
        }
        (view.findViewById<NotScrollingRecyclerView>(R.id.featuresRecyclerView)).apply {
            adapter = skuOptionsAdapter
            layoutManager = LinearLayoutManager(context)
            ListItemDecoration(8)
                .let { addItemDecoration(it) }
        }
        (view.findViewById<NotScrollingRecyclerView>(R.id.optionsRecyclerView)).apply {
            adapter = optionValuesAdapter
            GridItemDecoration(8)
                .let { addItemDecoration(it) }
            // Two-column grid where items of view type 0 take both spans and fill a row, and other
            // types take one column. For view types [0,1,1,0,1] the rows are: 0; 1,1; 0; 1.
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (optionValuesAdapter.getItemViewType(position) == 0) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }
        }
        // Only on a fresh creation. A state the view model already holds is rendered at once;
        // otherwise the spinner runs until the getViewState stream in onResume delivers. With a
        // saved bundle neither happens.
        if (savedInstanceState == null) {
            viewModel.viewState?.also { viewState ->
                renderState(viewState)
            } ?: run {
                view.findViewById<RefreshSpinner>(R.id.loadingSpinner).setRefreshing(true)
            }
        }

        val detector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                GalleryDialog.show(childFragmentManager, viewModel.viewState?.itemData?.imagesUrls.orEmpty())
                return true
            }
        })
        // Returns false so the ViewPager still gets every event and keeps swiping. The detector
        // only watches, and a confirmed single tap opens the gallery with the current image URLs
        // or an empty list.
        view.findViewById<ViewPager>(R.id.imagesViewPager).setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Both the add button and the floating button emit into the same subject, so they behave
        // identically.
        view!!.findViewById<View>(R.id.addToCartButton)
                .throttleClicks()
                .subscribe { confirmBaseItemSubject.onNext(Any()) }
                .thenDispose()
        view!!.findViewById<View>(R.id.floatingActionButton)
                .throttleClicks()
                .subscribe { confirmBaseItemSubject.onNext(Any()) }
                .thenDispose()
        // throttleFirst lets the first emission through and drops others for 400 ms. For example,
        // taps at 0, 150 and 450 ms give confirmations at 0 and 450, so a double tap or a tap plus
        // an addingToCart render confirms once. Results are handled on the main thread.
        confirmBaseItemSubject.throttleFirst(400, TimeUnit.MILLISECONDS)
                .flatMap { viewModel.confirmBaseItem() }
                .observeOn(AppScheduler.main)
                .subscribeResultThenDispose { onNextAddToCartResult(it) }
        view!!.findViewById<View>(R.id.optionsTextView)
                .throttleClicks()
                .observeOn(AppScheduler.main)
                .subscribe { OptionsDialog.show(childFragmentManager) }
                .thenDispose()
        skuOptionsAdapter.adapterEvents
                .observeOn(AppScheduler.main)
                .subscribe { showSkusDialog() }
                .thenDispose()
        // Only remove events from the selected option values are used. Each one toggles that value
        // through the view model, and the resulting stream is subscribed without a handler.
        optionValuesAdapter.adapterEvents
                .ofType(BaseItemOptionValuesAdapter.Event.RemoveOptionValue::class.java)
                .flatMap { viewModel.updateViewState(ToggleOptionValueUpdate(it)) }
                .subscribe()
                .thenDispose()
        view!!.findViewById<View>(R.id.skuTextView)
                .throttleClicks()
                .observeOn(AppScheduler.main)
                .subscribe { showSkusDialog() }
                .thenDispose()
        view!!.findViewById<View>(R.id.quantityTextView)
                .throttleClicks()
                .observeOn(AppScheduler.main)
                .subscribe { showQuantityPicker() }
                .thenDispose()

        // Every emitted state is rendered. A changed sales point also shows a dialog whose OK
        // leaves the screen.
        viewModel.getViewState(params)
                .observeOn(AppScheduler.main)
                .subscribeViewStateThenDispose { viewState ->
                    renderState(viewState)
                    if (viewState.salesPointChanged) {
                        showSalesPointChangedDialog()
                    }
                }

        // The check animation is started by a Confirmed result for standard params. When it
        // completes, the screen is left.
        view!!.findViewById<AnimatedCheckView>(R.id.animatedCheckView)
                .animationCompleted()
                .subscribe { activity?.onBackPressed() }
                .thenDispose()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so the listener only updates imagesRefreshing while
        // the fragment is started.
        view!!.findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onStop() {
        super.onStop()
        view!!.findViewById<AppBarLayout>(R.id.appBarLayout).removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onDestroyView() {
        // The view model is cleared before the view is torn down.
        viewModel.clear()
        super.onDestroyView()
    }

    fun isInCart(): Boolean =
        params is BaseItemParams.CourseChoice || (params as? BaseItemParams.Standard)?.cartItemId != null

    /**
     * Maps each confirmation outcome to UI. Cases not listed fall to else and do nothing.
     */
    private fun onNextAddToCartResult(result: ConfirmBaseItemResult) {
        when (result) {
            is ConfirmBaseItemResult.OrderLimitExceeded -> {
                val salesPointDetails = result.salesPointDetails
                val builder = MaterialAlertDialogBuilder(requireContext())
                        .setCancelable(false)
                        .setTitle(R.string.common_info)
                        .setMessage(getString(R.string.error_order_lock_limit, salesPointDetails.name))
                        .setPositiveButton(
                                if (salesPointDetails.phone != null) R.string.common_call else R.string.common_ok
                        ) { _, _ ->
                            salesPointDetails.phone?.let { phone ->
                                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                            }
                        }
                if (salesPointDetails.phone != null) {
                    builder.setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
                }
                builder.show()
            }
            // Quantity and SKU failures reopen the matching picker so the user can correct the
            // choice.
            ConfirmBaseItemResult.QtFail -> showQuantityPicker()
            ConfirmBaseItemResult.SkuFail -> showSkusDialog()
            ConfirmBaseItemResult.StockFail -> {
                MaterialAlertDialogBuilder(requireContext())
                        .setTitle(getString(R.string.detail_no_stock_title))
                        .setMessage(getString(R.string.detail_no_stock_message))
                        .setPositiveButton(getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
                        .show()
            }
            is ConfirmBaseItemResult.CartStockFail -> {
                // Only the first SKU entry of the check is read, so the list must be non-empty
                // here.
                val stockLevel = result.cartItemQuantityCheck.skus.first().stockLevel
                val cartQt = result.cartItemQuantityCheck.skus.first().cartQt
                val addable = result.cartItemQuantityCheck.skus.first().availableQt
                // The dialog needs both stock level and addable quantity. If either is null,
                // nothing is shown.
                if (stockLevel != null && addable != null) {
                    val description = viewModel.viewState?.itemData?.description ?: ""
                    val availabilityMessage = getString(
                            R.string.detail_no_cart_availability_message,
                            stockLevel.toQuantityString(),
                            cartQt.toQuantityString()
                    )
                    // An addable quantity of zero or less says nothing more can be added. For
                    // example, 2.5 produces the addable-quantity message with 2.5 formatted by
                    // toQuantityString.
                    val addableMessage = if (addable <= BigDecimal.ZERO) {
                        getString(R.string.detail_no_cart_availability_not_addable)
                    } else {
                        getString(
                                R.string.detail_no_cart_availability_addable_quantity,
                                addable.toQuantityString()
                        )
                    }
                    MaterialAlertDialogBuilder(requireContext())
                            .setTitle(description)
                            .setMessage(availabilityMessage + "\n" + addableMessage)
                            .setPositiveButton(getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
                            .show()
                }
            }
            // Standard items play the check animation and leave once it completes. Other params
            // leave at once.
            ConfirmBaseItemResult.Confirmed -> {
                if (params is BaseItemParams.Standard) {
                    view!!.findViewById<AnimatedCheckView>(R.id.animatedCheckView).animateCheck()
                } else {
                    activity?.onBackPressed()
                }
            }
            else -> Unit
        }
    }

    private fun showSalesPointChangedDialog() {
        // Cancellable, but only the OK button leaves the screen. Dismissing by back or outside tap
        // keeps the user on the detail.
        MaterialAlertDialogBuilder(requireContext())
                .setCancelable(true)
                .setTitle(R.string.common_info)
                .setMessage(getString(R.string.sales_point_changed_product_detail))
                .setNegativeButton(R.string.common_ok) { _, _ -> activity?.onBackPressed() }
                .show()
    }

    fun renderState(viewState: BaseItemViewState) {
        // Main controls are made visible on every render, whatever their earlier state.
        view!!.findViewById<View>(R.id.floatingActionButton).visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.descriptionTextView).visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.priceTextView).visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.quantityTextInputLayout).visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.quantityTextInputLayout).visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.addToCartButton).visibility = View.VISIBLE

        val imageList = viewState.itemData.imagesUrls
        // On a re-render while the app bar is not fully expanded, the pager is hidden and shown
        // again after 1000 ms on the main thread, and imagesRefreshing is then set to true. The
        // callback uses view? because the view may be gone by then.
        if (imagesRefreshing.not() && firstBind.not()) {
            view!!.findViewById<View>(R.id.imagesViewPager).visibility = View.GONE
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AppScheduler.main)
                    .subscribe {
                        view?.findViewById<View>(R.id.imagesViewPager)?.visibility = View.VISIBLE
                        imagesRefreshing = true
                    }
                    .thenDispose()
        }
        imagePagerAdapter.updateItems(imageList)
        // One image hides the page indicator and shadow. Several link the indicator tabs to the
        // pager. Either way the app bar becomes draggable, its title is enabled and nested
        // scrolling is on.
        if (imageList.any()) {
            if (imageList.size == 1) {
                view!!.findViewById<TabLayout>(R.id.imagesIndicatorTabLayout).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.bottomShadowImageView).visibility = View.GONE
            } else {
                view!!.findViewById<TabLayout>(R.id.imagesIndicatorTabLayout).visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.bottomShadowImageView).visibility = View.VISIBLE
                view!!.findViewById<TabLayout>(R.id.imagesIndicatorTabLayout)
                    .setupWithViewPager(view?.findViewById<ViewPager>(R.id.imagesViewPager), true)
            }
            ViewCompat.setNestedScrollingEnabled(view!!.findViewById<View>(R.id.nestedScrollView), true)
            val params = view!!.findViewById<AppBarLayout>(R.id.appBarLayout).layoutParams as CoordinatorLayout.LayoutParams
            // A behavior is created when none is set, so the drag callback always has a target.
            if (params.behavior == null) params.behavior = AppBarLayout.Behavior()
            (params.behavior as AppBarLayout.Behavior)?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = true
            })
            view!!.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).isTitleEnabled = true
            // Expanded without animation on the first render or while already fully expanded, so
            // later renders do not reopen a collapsed bar.
            if (firstBind || imagesRefreshing) {
                view!!.findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(true, false)
            }
        } else {
            // With no images the app bar is collapsed without animation, dragging and nested
            // scrolling are turned off and the collapsing title is disabled.
            ViewCompat.setNestedScrollingEnabled(view!!.findViewById<View>(R.id.nestedScrollView), false)
            val params = view!!.findViewById<AppBarLayout>(R.id.appBarLayout).layoutParams as CoordinatorLayout.LayoutParams
            if (params.behavior == null) params.behavior = AppBarLayout.Behavior()
            (params.behavior as AppBarLayout.Behavior)?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
            })
            view!!.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).isTitleEnabled = false
            view!!.findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false, false)
        }
        (view!!.findViewById<MaterialToolbar>(R.id.toolbar)).apply {
            title = viewState.displayItemDescription
        }
        skuOptionsAdapter.updateItems(viewState.skuOptions)
        optionValuesAdapter.updateItems(viewState.selectedOptionValues)
        // Extended description HTML is loaded with styling sized to the WebView's current width,
        // which is 0 before layout, on a transparent background. Its section is hidden when the
        // description is null.
        viewState.itemData.descriptionExtended?.let { description ->
            val webView = view!!.findViewById<WebView>(R.id.extendedDescriptionWebView)
            webView.loadDataWithBaseURL(
                    "",
                    description.addHtmlStyle(
                            view!!.findViewById<WebView>(R.id.extendedDescriptionWebView).width
                    ),
                    "text/html",
                    "UTF-8",
                    ""
            )
            webView.setBackgroundColor(Color.TRANSPARENT)
        }
        view!!.findViewById<View>(R.id.extendedDescriptionLinearLayout).visibility =
                if (viewState.itemData.descriptionExtended == null) View.GONE else View.VISIBLE
        view!!.findViewById<TextView>(R.id.descriptionTextView).text = viewState.displayItemDescription
        (view!!.findViewById<TextView>(R.id.priceTextView)).apply {
            text = viewState.displayPrice
        }

        // Each section's visibility comes directly from its flag in the view state.
        view!!.findViewById<View>(R.id.optionsTextInputLayout).visibility = if (viewState.detailEditOptionsVisible) View.VISIBLE else View.GONE
        view!!.findViewById<View>(R.id.optionsRecyclerView).visibility = if (viewState.detailSelectedOptionVisible) View.VISIBLE else View.GONE
        view!!.findViewById<View>(R.id.featuresRecyclerView).visibility = if (viewState.detailSkuOptionsVisible) View.VISIBLE else View.GONE
        view!!.findViewById<View>(R.id.skuTextInputLayout).visibility = if (viewState.detailSkusVisible) View.VISIBLE else View.GONE
        // The SKU hint and text are only set while the SKU field is shown.
        if (viewState.detailSkusVisible) {
            view!!.findViewById<TextInputLayout>(R.id.skuTextInputLayout).hint = getString(R.string.detail_variant_hint)
            view!!.findViewById<TextInputEditText>(R.id.skuTextView).setText(viewState.detailDisplaySku)
        }
        view!!.findViewById<TextInputEditText>(R.id.quantityTextView).setText(viewState.qtDisplay)
        // After any rendered state the spinner stops and is disabled, so it cannot be pulled
        // again.
        view!!.findViewById<RefreshSpinner>(R.id.loadingSpinner).apply { setRefreshing(false); isEnabled = false }

        // Routes confirmation through the same throttled subject as a tap, so a render and a tap
        // close together confirm once.
        if (viewState.addingToCart) {
            confirmBaseItemSubject.onNext(Any())
        }
        // Cleared last, so the image and app-bar checks above still see the first render.
        firstBind = false
    }

    /**
     * Opens the picker with weight mode, the quantity as a double and as an int, and the selected
     * SKU's stock level, which can be null. Without a state the defaults are false, 1.0 and 1.
     * toInt drops the fraction, so 2.5 passes 2. The chosen quantity goes back through
     * updateViewState.
     */
    fun showQuantityPicker() {
        QuantityPickerDialog.show(
                childFragmentManager,
                viewModel.viewState?.itemData?.soldByWeight ?: false,
                viewModel.viewState?.qt?.toDouble() ?: 1.0,
                viewModel.viewState?.qt?.toInt() ?: 1,
                viewModel.viewState?.selectedSku?.skuStockLevel?.toInt()
        ) { newQty ->
            viewModel.updateViewState(QuantityUpdater(newQty))
        }
    }

    /**
     * Opened from the SKU field, SKU option adapter events and SkuFail results.
     */
    fun showSkusDialog() {
        SkusDialog.show(childFragmentManager)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
