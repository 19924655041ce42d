/*
 * Runs the detail screen for a composition item. A view model shared through the navigation host
 * supplies view states, which this fragment draws: image pager and collapsing app bar,
 * description, price, quantity and course list. onViewCreated sets up the adapters and shows a
 * cached state or a spinner. onResume subscribes to clicks, the view-state stream, course adapter
 * events and the check animation, handing each subscription to thenDispose. Both add-to-cart
 * controls feed one throttled subject that asks the view model to confirm. onNextAddToCartResult
 * turns the result into a snackbar, a dialog, the quantity picker or a check animation, and the
 * animation's end closes the screen.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.composition

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding2.support.v7.widget.navigationClicks
import com.torvifen.mc.common.addHtmlStyle
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemImagesPagerAdapter
import com.torvifen.mc.ui.itemDetail.compositionItem.CompositionItemViewModel
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.state.CompositionViewState
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.state.ConfirmCompositionItemResult
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.ui.CompositionCoursesAdapter
import com.torvifen.mc.ui.itemDetail.gallery.GalleryDialog
import com.torvifen.mc.ui.itemDetail.quantityPicker.QuantityPickerDialog
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_item_detail_composition.*
import unnamed.CourseChoiceDetailNavigation
import unnamed.DecreaseCourseChoiceUpdater

class CompositionItemFragment() : BaseFragment(R.layout.fragment_item_detail_composition) {

    /**
     * Fetched lazily on first access from the CompositionItemViewModel that
     * getNavigationHostViewModel returns for the itemDetailCompositionNavigation id; only its
     * composition part is used here.
     */
    val viewModel: CompositionViewModel by lazy {
        getNavigationHostViewModel(R.id.itemDetailCompositionNavigation, CompositionItemViewModel::class).composition
    }

    val args: CompositionItemFragmentArgs by navArgs()
    // -1 marks a missing cart item id
    val cartItemId: Long? get() = if (args.cartItemId == -1L) null else args.cartItemId
    val itemId: String get() = args.itemId

    /**
     * Created once per fragment instance, so it survives view recreation; onViewCreated attaches
     * it to the recycler view each time.
     */
    private val coursesAdapter = CompositionCoursesAdapter()
    /**
     * Taps on addToCartButton and floatingActionButton are both pushed here, so one 400 ms
     * throttleFirst in onResume covers taps on either control.
     */
    private val addToCartSubject = PublishSubject.create<Any>()
    // the last offset seen: setExpanded lays the bar out again, which reports the same offset once more
    private var lastOffset: Int? = null
    /**
     * Snaps the app bar to one end once it reaches that end. With totalScrollRange 300, an offset
     * of -300 gives abs 300 >= 300 and collapses it, 0 expands it, and -150 leaves it as it is.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
        if (verticalOffset == lastOffset) return@OnOffsetChangedListener
        lastOffset = verticalOffset
        if (verticalOffset == 0) {
            appBarLayout.setExpanded(true)
        } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            appBarLayout.setExpanded(false)
        }
    }

    /**
     * Stays true until the first showViewState call finishes, so first-render-only steps can be
     * told apart from later renders.
     */
    private var firstBinding = true
    private var imagesRefreshed = false
    /**
     * Set in onViewCreated only when not yet initialized, so the same adapter instance is reused
     * when the view is recreated.
     */
    private lateinit var imagePagerAdapter: BaseItemImagesPagerAdapter

    /**
     * Called with every state from the view model, and from onViewCreated with a cached state, so
     * each step must hold up when repeated.
     */
    fun showViewState(state: CompositionViewState) {
        floatingActionButton.isVisible = true
        descriptionTextView.isVisible = true
        priceTextView.isVisible = true
        quantityTextInputLayout.isVisible = true
        quantityTextInputLayout.isVisible = true
        addToCartButton.isVisible = true

        // Images
        val imgUrls = state.itemData.imagesUrls
        // With imagesRefreshed false, this runs on every render after the first: the pager is
        // hidden and a 1000 ms timer shows it again on the main scheduler.
        if (!imagesRefreshed && !firstBinding) {
            imagesViewPager.isVisible = false
            val timer = Observable.timer(1000.toLong(), TimeUnit.MILLISECONDS)
                .observeOn(AppScheduler.main)
                .subscribe { imagesViewPager.isVisible = true }
            timer.thenDispose()
        }
        imagePagerAdapter.updateItems(imgUrls)
        // Images present: nested scrolling and app-bar dragging are on and the collapsing title
        // shows. No images: dragging is refused and the bar is collapsed without animation.
        if (imgUrls.any()) {
            // One image needs no page indicator, so the tabs and their shadow are hidden. With
            // more images the tabs are bound to the pager.
            if (imgUrls.size == 1) {
                imagesIndicatorTabLayout.visibility = View.GONE
                bottomShadowImageView.visibility = View.GONE
            } else {
                imagesIndicatorTabLayout.visibility = View.VISIBLE
                bottomShadowImageView.visibility = View.VISIBLE
                imagesIndicatorTabLayout.setupWithViewPager(imagesViewPager, true)
            }
            ViewCompat.setNestedScrollingEnabled(nestedScrollView, true)
            val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            // The layout may not have set a behavior; one is created so the cast below never meets
            // null.
            if (params.behavior == null) {
                params.behavior = AppBarLayout.Behavior()
            }
            val behavior = params.behavior as AppBarLayout.Behavior
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = true
            })
            collapsingToolbarLayout.isTitleEnabled = true
            // Expands without animation only on the first render, so later updates do not move a
            // bar the user has scrolled.
            if (firstBinding || imagesRefreshed) {
                appBarLayout.setExpanded(true, false)
            }
        } else {
            ViewCompat.setNestedScrollingEnabled(nestedScrollView, false)
            val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            if (params.behavior == null) {
                params.behavior = AppBarLayout.Behavior()
            }
            val behavior = params.behavior as AppBarLayout.Behavior
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
            })
            collapsingToolbarLayout.isTitleEnabled = false
            appBarLayout.setExpanded(false, false)
        }

        // Description
        toolbar.title = state.itemData.description
        val descriptionExtended = state.itemData.descriptionExtended
        if (descriptionExtended != null) {
            extendedDescriptionWebView.apply {
                // The HTML is styled for the web view's current width and loaded with an empty
                // base URL; the transparent background lets the page colour show through.
                loadDataWithBaseURL("", descriptionExtended.addHtmlStyle(extendedDescriptionWebView.width), "text/html", "UTF-8", "")
                setBackgroundColor(0)
            }
        }
        // The section is hidden when there is no extended description, and the web view is left
        // untouched.
        extendedDescriptionLinearLayout.isVisible = state.itemData.descriptionExtended != null
        descriptionTextView.text = state.itemData.description

        // Selling params
        priceTextView.text = state.displayPrice
        quantityTextView.setText(state.qtDisplay)

        // Courses
        coursesAdapter.updateCourses(state.courses)
        // The spinner is stopped and also disabled, so pull-to-refresh cannot start again once
        // data has arrived.
        loadingSpinner.isRefreshing = false
        loadingSpinner.isEnabled = false
        firstBinding = false
    }

    /**
     * Without a view state, the defaults are not sold by weight, quantity 1 (both as 1.0 and 1)
     * and no stock level. A picked quantity is written back through setQuantity.
     */
    fun showQuantityPicker() {
        QuantityPickerDialog.show(
            childFragmentManager,
            viewModel.viewState?.itemData?.soldByWeight ?: false,
            viewModel.viewState?.qt?.toDouble() ?: 1.toDouble(),
            viewModel.viewState?.qt?.toInt() ?: 1,
            viewModel.viewState?.sku?.stockLevel?.toInt()) { qt -> viewModel.updateViewState { setQuantity(qt) } }
    }

    /**
     * Each confirmation result maps to one UI reaction; only Confirmed leads on to closing the
     * screen.
     */
    private fun onNextAddToCartResult(result: ConfirmCompositionItemResult) {
        when (result) {
            ConfirmCompositionItemResult.CourseFail -> {
                showSnackBar(getString(R.string.item_detail_composition_course_constraint_error))
            }
            is ConfirmCompositionItemResult.OrderLimitExceeded -> {
                val salesPointDetails = result.salesPointDetails
                // The dialog cannot be cancelled. When the sales point has a phone, the positive
                // button reads Call and opens the dialer with a tel: URI, and Cancel is offered.
                // Without a phone, a single OK button just closes it.
                val builder = MaterialAlertDialogBuilder(requireContext())
                    .setCancelable(false)
                    .setTitle(R.string.common_info)
                    .setMessage(getString(R.string.error_order_lock_limit, salesPointDetails.name))
                    .setPositiveButton(salesPointDetails.phone?.let { R.string.common_call } ?: R.string.common_ok) { _, _ ->
                        val phone = salesPointDetails.phone
                        if (phone != null) {
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                        }
                    }
                if (salesPointDetails.phone != null) {
                    builder.setNegativeButton(R.string.common_cancel) { _, _ -> }
                }
                builder.show()
            }
            ConfirmCompositionItemResult.QtFail -> {
                showQuantityPicker()
            }
            is ConfirmCompositionItemResult.CartStockFail -> {
                val cartItemQuantityCheck = result.cartItemQuantityCheck
                // An empty title is used when no view state is loaded.
                val title = viewModel.viewState?.itemData?.description ?: ""
                val header = getString(R.string.item_detail_composition_cart_qt_error_title)
                // One row for every sku that cannot be added
                val rows = cartItemQuantityCheck.skus
                    .filter { !it.canAdd }
                    .map { sku ->
                        getString(
                            R.string.item_detail_composition_cart_qt_error_row,
                            sku.addQt.toQuantityString(),
                            sku.skuDescription,
                            sku.cartQt.toQuantityString(),
                            sku.stockLevel?.toQuantityString() ?: ""
                        )
                    }
                // For example, two failing skus give three lines: the header, then one row each. A
                // null stock level is passed as an empty string.
                val message = (listOf(header) + rows).joinToString("\n")
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.common_ok)) { _, _ -> }
                    .show()
            }
            ConfirmCompositionItemResult.Confirmed -> {
                // Its completion is observed in onResume, which then navigates back.
                animatedCheckView.animateCheck()
            }
        }
    }

    /**
     * OK leaves the screen through a back press; cancelling the dialog keeps the user on the
     * screen.
     */
    private fun showSalesPointChangedDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(true)
            .setTitle(R.string.common_info)
            .setMessage(getString(R.string.sales_point_changed_product_detail))
            .setNegativeButton(R.string.common_ok) { _, _ ->
                requireActivity().onBackPressed()
            }
        builder.show()
    }

    /**
     * Subscriptions are made on every resume; each one is passed to thenDispose or a
     * subscribe…ThenDispose helper.
     */
    override fun onResume() {
        super.onResume()

        var disposable = addToCartButton
            .throttleClicks()
            .subscribe { addToCartSubject.onNext(Any()) }
        disposable.thenDispose()
        disposable = floatingActionButton
            .throttleClicks()
            .subscribe { addToCartSubject.onNext(Any()) }
        disposable.thenDispose()

        // flatMap starts a confirmation for each tap that passes the throttle and delivers every
        // result on the main scheduler.
        addToCartSubject
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .flatMap { viewModel.confirmCompositionItem() }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { onNextAddToCartResult(it) }

        disposable = quantityTextView
            .throttleClicks()
            .observeOn(AppScheduler.main)
            .subscribe { showQuantityPicker() }
        disposable.thenDispose()

        // cartItemId is null for a new item. After every state is drawn, the sales-point dialog
        // shows whenever the state's salesPointChanged flag is set.
        viewModel.getViewState(itemId, cartItemId)
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose { viewState ->
                showViewState(viewState)
                if (viewState.salesPointChanged) {
                    showSalesPointChangedDialog()
                }
            }

        // Opening a course navigates with cartItemId, itemId and the course id. Increase adds 1 to
        // the choice quantity, Decrease goes through DecreaseCourseChoiceUpdater, and opening a
        // choice detail goes through CourseChoiceDetailNavigation. Navigation runs on the main
        // scheduler.
        coursesAdapter
            .adapterEvents
            .observeOn(AppScheduler.main)
            .flatMap { event ->
                when (event) {
                    is CompositionCoursesAdapter.Event.OpenCourse -> fromCallableResult(AppScheduler.main) {
                        navigator.goTo(Screen.McScreen.ProductDetailsScreen.ProductDetailCourse(cartItemId, itemId, event.courseId))
                    }
                    is CompositionCoursesAdapter.Event.DecreaseCourseChoiceQt -> viewModel.updateViewState(DecreaseCourseChoiceUpdater(event))
                    is CompositionCoursesAdapter.Event.IncreaseCourseChoiceQt -> viewModel.updateViewState { changeCourseChoiceQt(event.courseChoiceId, 1) }
                    is CompositionCoursesAdapter.Event.OpenCourseChoiceDetail ->
                        fromCallableResult(AppScheduler.main, CourseChoiceDetailNavigation(this, event))
                }
            }.subscribeResultThenDispose()

        disposable = animatedCheckView
            .animationCompleted()
            .subscribe { requireActivity().onBackPressed() }
        disposable.thenDispose()
    }

    override fun onStart() {
        super.onStart()
        // The offset listener is attached only between onStart and onStop, so no snapping happens
        // while the fragment is stopped.
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onStop() {
        super.onStop()
        appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
    }

    /**
     * The touch listener below does not call performClick, which this annotation acknowledges.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!this::imagePagerAdapter.isInitialized) {
            imagePagerAdapter = BaseItemImagesPagerAdapter(requireContext())
        }
        imagesViewPager.adapter = imagePagerAdapter
        val observer = toolbar
            .navigationClicks()
            .subscribe { requireActivity().onBackPressed() }
        observer.thenDispose()

        // A cart item id means an existing cart line is being edited: the button reads Save and
        // the FAB shows a check. Otherwise they read add to cart and show a cart.
        val addToCartButtonStringId = if (cartItemId != null) R.string.detail_save else R.string.detail_add_to_cart
        val floatingActionButtonIconId = if (cartItemId != null) R.drawable.ic_check else R.drawable.ic_cart
        addToCartButton.text = getString(addToCartButtonStringId)
        floatingActionButton.setImageResource(floatingActionButtonIconId)

        // On a fresh creation, a cached state is drawn at once; without one, the spinner runs
        // until onResume's stream delivers a state. On restore, nothing is drawn here.
        if (savedInstanceState == null) {
            val viewState = viewModel.viewState
            if (viewState != null) {
                showViewState(viewState)
            } else {
                loadingSpinner.isRefreshing = true
            }
        }

        // Only a confirmed single tap opens the gallery, so swipes still page the images. It shows
        // the current image URLs, or an empty list when there is no state.
        val gestureDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                GalleryDialog.show(childFragmentManager, viewModel.viewState?.itemData?.imagesUrls ?: listOf())
                return true
            }
        })

        // Every touch on the pager is fed to the detector, and its return value is passed back as
        // the listener's result.
        imagesViewPager.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

        coursesRecyclerView.apply {
            adapter = coursesAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }
}
