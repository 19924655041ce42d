/*
 * Drives an order-creation form: it renders each CreateOrderViewState from a view model fetched
 * against the createOrderNavigation graph, and turns taps into Action values pushed onto
 * actionSubject. While resumed, actions are flatMapped through ObservableMapper into result
 * streams, and each emitted view state is rendered and may then push one follow-up action (create,
 * pick a time, handle an error or a success). Confirm taps go to viewModel.confirmOrder, and the
 * end of the check animation opens the order list. The refresh spinner runs from onViewCreated
 * until the first render or an error. A back-press callback is registered in onResume, removed in
 * onPause, switched on by disableViews and switched off by showError.
 */
package com.torvifen.mc.ui.createOrder

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torvifen.mc.common.android.view.AnimatedCheckView
import com.torvifen.mc.common.android.view.RefreshSpinner
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState
import com.torvifen.mc.ui.createOrder.viewState.ErrorResult
import com.torvifen.mc.ui.createOrder.viewState.SuccessResult
import com.torvifen.mc.ui.dialog.InputDialog
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import unnamed.ObservableMapper
import unnamed.ShowInputAction

class CreateOrderFragment : BaseFragment(R.layout.fragment_create_order) {

    /**
     * Every request the screen can make, whether from a tap or from a view state, is one of these
     * values, so all of them reach the single actionSubject subscription set up in onResume.
     */
    sealed class Action {
        sealed class ShowInput : Action() {
            object DeliveryType : ShowInput()
            object Address : ShowInput()
            object Table : ShowInput()
            object OtherDestination : ShowInput()
            /**
             * selectingTime is true only when the request comes from the time field while no day
             * is chosen; the day field itself always sends false.
             */
            class Day(val selectingTime: Boolean) : ShowInput()
            object Time : ShowInput()
            object PaymentType : ShowInput()
            object Phone : ShowInput()
            object Note : ShowInput()
            object LotteryCode : ShowInput()
            object Name : ShowInput()
        }
        object CreateOrder : Action()
        class HandleError(val error: ErrorResult) : Action()
        class HandleSuccess(val success: SuccessResult) : Action()
    }

    /**
     * Assigned in onViewCreated; render, createInputObservable and the listeners read it, so they
     * must only run after the view exists.
     */
    lateinit var viewModel: CreateOrderViewModel
    /**
     * A PublishSubject delivers only to observers subscribed at the moment of onNext, so an action
     * pushed before onResume subscribes is not replayed later.
     */
    val actionSubject: PublishSubject<Action> = PublishSubject.create()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is looked up against the createOrderNavigation graph id rather than
        // against this fragment alone.
        viewModel = getNavigationHostViewModel(R.id.createOrderNavigation, CreateOrderViewModel::class)

        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // A pull asks the view model to reload; the new state comes back through the getViewState
        // subscription made in onResume, not through this listener.
        view.findViewById<RefreshSpinner>(R.id.refreshSpinner).setOnRefreshListener {
            viewModel.refresh()
        }
        view.findViewById<ImageView>(R.id.shippingFeeInfoImageView).setOnClickListener {
            findNavController().navigate(CreateOrderFragmentDirections.actionCreateOrderToLuckyDayCondition())
        }

        // Reset on every new view so that the first render of this view stops the spinner started
        // next; onViewCreated runs before onResume, so the spinner is showing before any state
        // arrives.
        firstRender = true
        startRefreshing()
    }

    override fun onResume() {
        super.onResume()
        // The callback was built disabled, so registering it does not change back behaviour until
        // disableViews turns it on.
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)

        // flatMap runs each action's inner observable alongside the others, so a new action does
        // not cancel one still in progress; results are then handled on the main scheduler.
        actionSubject.flatMap { ObservableMapper(this, 4).apply(it) as Observable<McResult<Unit>> }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose()

        // Each state is rendered first, then at most one action is pushed, chosen by the first
        // true branch in this order: creatingOrder, selectingDeliveryTime, errorResult,
        // successResult. For example, a state with creatingOrder true and an errorResult set sends
        // only CreateOrder. The actionSubject subscription above is already in place, so these
        // pushes reach it.
        viewModel.getViewState().observeOn(AppScheduler.main).subscribeViewStateThenDispose { viewState ->
            render(viewState)

            when {
                viewState.creatingOrder -> actionSubject.onNext(Action.CreateOrder)
                viewState.selectingDeliveryTime -> actionSubject.onNext(Action.ShowInput.Time)
                viewState.errorResult != null -> actionSubject.onNext(Action.HandleError(viewState.errorResult))
                viewState.successResult != null -> actionSubject.onNext(Action.HandleSuccess(viewState.successResult))
            }
        }

        // Taps pass through throttleClicks before each one that gets through starts its own
        // confirmOrder call; the outcome is handled on the main scheduler.
        requireView().findViewById<View>(R.id.confirmButton).throttleClicks().flatMap {
            viewModel.confirmOrder()
        }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose()

        // The check animation is started by showSuccess for SuccessResult.Completed; only when it
        // finishes does the screen move to the order list.
        requireView().findViewById<AnimatedCheckView>(R.id.animatedCheckView).animationCompleted().subscribe {
            navigator.navigateToOrderList()
        }.thenDispose()

    }

    override fun onPause() {
        super.onPause()
        // Paired with addCallback in onResume, so the callback is only registered while the
        // fragment is resumed.
        backPressedCallback.remove()
    }

    /**
     * stopRefreshing also disables the spinner, so re-enabling it must come after that call; this
     * lets the user pull again to retry after a failure.
     */
    override fun onError(t: Throwable) {
        super.onError(t)
        stopRefreshing()
        requireView().findViewById<RefreshSpinner>(R.id.refreshSpinner).isEnabled = true
    }

    // Blocks the form while the order is being created
    fun disableViews() {
        requireView().findViewById<View>(R.id.disablingView).isVisible = true
        backPressedCallback.isEnabled = true
    }

    /**
     * Rewrites every field from the given state on each call, including click listeners, so each
     * listener works from the latest rendered state. Hidden fields get empty listeners and visible
     * ones get listeners that push a ShowInput action.
     */
    private fun render(viewState: CreateOrderViewState) {
        // salesPoint is split on ";" and its first two parts fill the string's two arguments; for
        // "A;B" they are "A" and "B". When salesPoint is null, nothing in this block runs and the
        // three views keep their current visibility.
        viewState.salesPoint?.run {
            requireView().findViewById<View>(R.id.salesPointTextView).isVisible = true
            requireView().findViewById<View>(R.id.viewSalesPointInfo).isVisible = true
            requireView().findViewById<View>(R.id.infoIcon).isVisible = true
            requireView().findViewById<TextView>(R.id.salesPointTextView).text =
                    getString(R.string.cart_sales_point_info, this.split(";")[0], this.split(";")[1])
        }

        requireView().findViewById<View>(R.id.deliveryTextInputLayout).isVisible = true
        requireView().findViewById<TextInputLayout>(R.id.deliveryTextInputLayout).apply {
            setError(viewState.displayDeliveryTypeError)
            // With one delivery type the arrow is removed and the listeners are replaced by empty
            // lambdas, so taps still land on the views but open nothing.
            if (viewState.moreThanOneDeliveryType) {
                setEndIconDrawable(R.drawable.ic_arrow_down)
                setOnClickListener { actionSubject.onNext(Action.ShowInput.DeliveryType) }
                requireView().findViewById<TextInputEditText>(R.id.deliveryTextView).setOnClickListener { actionSubject.onNext(Action.ShowInput.DeliveryType) }
            } else {
                endIconDrawable = null
                setOnClickListener { }
                requireView().findViewById<TextInputEditText>(R.id.deliveryTextView).setOnClickListener { }
            }
        }
        // The delivery text is set whichever branch ran above.
        requireView().findViewById<TextInputEditText>(R.id.deliveryTextView).setText(viewState.displayDelivery)

        // Visibility and text are set even for a hidden field; enabled state, error and active
        // listeners are only applied while it is visible.
        requireView().findViewById<View>(R.id.addressTextInputLayout).isVisible = viewState.addressVisible
        requireView().findViewById<TextInputEditText>(R.id.addressTextView).setText(viewState.displayAddress)
        if (viewState.addressVisible) {
            requireView().findViewById<TextInputLayout>(R.id.addressTextInputLayout).apply {
                isEnabled = viewState.addressEnabled
                setError(viewState.displayAddressError)
                setOnClickListener { actionSubject.onNext(Action.ShowInput.Address) }
                requireView().findViewById<TextInputEditText>(R.id.addressTextView).setOnClickListener { actionSubject.onNext(Action.ShowInput.Address) }
            }
        } else {
            requireView().findViewById<TextInputLayout>(R.id.addressTextInputLayout).setOnClickListener { }
            requireView().findViewById<TextInputEditText>(R.id.addressTextView).setOnClickListener { }
        }

        requireView().findViewById<View>(R.id.tableTextInputLayout).isVisible = viewState.tableVisible
        requireView().findViewById<TextInputEditText>(R.id.tableTextView).setText(viewState.displayTable)
        if (viewState.tableVisible) {
            requireView().findViewById<TextInputLayout>(R.id.tableTextInputLayout).apply {
                isEnabled = viewState.tableEnabled
                setError(viewState.displayTableError)
                setOnClickListener { actionSubject.onNext(Action.ShowInput.Table) }
                requireView().findViewById<TextInputEditText>(R.id.tableTextView).setOnClickListener { actionSubject.onNext(Action.ShowInput.Table) }
            }
        } else {
            requireView().findViewById<TextInputLayout>(R.id.tableTextInputLayout).setOnClickListener { }
            requireView().findViewById<TextInputEditText>(R.id.tableTextView).setOnClickListener { }
        }

        requireView().findViewById<View>(R.id.otherDestinationTextInputLayout).isVisible = viewState.otherDestinationVisible
        requireView().findViewById<TextInputLayout>(R.id.otherDestinationTextInputLayout).hint = viewState.otherDeliveryName
        requireView().findViewById<TextInputEditText>(R.id.otherDestinationTextView).setText(viewState.displayOtherDestination)
        if (viewState.otherDestinationVisible) {
            requireView().findViewById<TextInputLayout>(R.id.otherDestinationTextInputLayout).apply {
                isEnabled = viewState.otherDestinationEnabled
                setError(viewState.displayOtherDestinationError)
                setOnClickListener { actionSubject.onNext(Action.ShowInput.OtherDestination) }
                requireView().findViewById<TextInputEditText>(R.id.otherDestinationTextView).setOnClickListener { actionSubject.onNext(Action.ShowInput.OtherDestination) }
            }
        } else {
            requireView().findViewById<TextInputLayout>(R.id.otherDestinationTextInputLayout).setOnClickListener { }
            requireView().findViewById<TextInputEditText>(R.id.otherDestinationTextView).setOnClickListener { }
        }

        // The day field and the time field below share deliveryTimeVisible and
        // deliveryTimeEnabled, so they are always shown and enabled together.
        requireView().findViewById<View>(R.id.dayTextInputLayout).isVisible = viewState.deliveryTimeVisible
        requireView().findViewById<TextInputEditText>(R.id.dayTextView).setText(viewState.displayDeliveryDay)
        if (viewState.deliveryTimeVisible) {
            requireView().findViewById<TextInputLayout>(R.id.dayTextInputLayout).apply {
                isEnabled = viewState.deliveryTimeEnabled
                setError(viewState.displayDeliveryDayError)
                setOnClickListener { actionSubject.onNext(Action.ShowInput.Day(selectingTime = false)) }
                requireView().findViewById<TextInputEditText>(R.id.dayTextView).setOnClickListener { actionSubject.onNext(Action.ShowInput.Day(selectingTime = false)) }
            }
        } else {
            requireView().findViewById<TextInputLayout>(R.id.dayTextInputLayout).setOnClickListener { }
            requireView().findViewById<TextInputEditText>(R.id.dayTextView).setOnClickListener { }
        }

        requireView().findViewById<View>(R.id.timeTextInputLayout).isVisible = viewState.deliveryTimeVisible
        requireView().findViewById<TextInputEditText>(R.id.timeTextView).setText(viewState.displayDeliveryTime)
        if (viewState.deliveryTimeVisible) {
            requireView().findViewById<TextInputLayout>(R.id.timeTextInputLayout).apply {
                isEnabled = viewState.deliveryTimeEnabled
                setError(viewState.displayDeliveryTimeError)
                // Without a chosen day the day is asked first, then the time
                setOnClickListener {
                    // Reads the viewState captured by this render; since each render reinstalls
                    // the listener, the check uses the last rendered day. A null or empty day
                    // sends Day(selectingTime = true), otherwise Time.
                    actionSubject.onNext(if (viewState.displayDeliveryDay.isNullOrEmpty()) Action.ShowInput.Day(selectingTime = true) else Action.ShowInput.Time)
                }
                requireView().findViewById<TextInputEditText>(R.id.timeTextView).setOnClickListener {
                    actionSubject.onNext(if (viewState.displayDeliveryDay.isNullOrEmpty()) Action.ShowInput.Day(selectingTime = true) else Action.ShowInput.Time)
                }
            }
        } else {
            requireView().findViewById<TextInputLayout>(R.id.timeTextInputLayout).setOnClickListener { }
            requireView().findViewById<TextInputEditText>(R.id.timeTextView).setOnClickListener { }
        }

        requireView().findViewById<View>(R.id.paymentTextInputLayout).isVisible = true
        requireView().findViewById<TextInputLayout>(R.id.paymentTextInputLayout).apply {
            // Payment errors come from displayPaymentTypeTimeError, used here under that name.
            setError(viewState.displayPaymentTypeTimeError)
            // Same rule as the delivery field: the picker arrow and active listeners appear only
            // when there is more than one payment type.
            if (viewState.moreThanOnePaymentType) {
                setEndIconDrawable(R.drawable.ic_arrow_down)
                setOnClickListener { actionSubject.onNext(Action.ShowInput.PaymentType) }
                requireView().findViewById<TextInputEditText>(R.id.paymentTextView).setOnClickListener { actionSubject.onNext(Action.ShowInput.PaymentType) }
            } else {
                endIconDrawable = null
                setOnClickListener { }
                requireView().findViewById<TextInputEditText>(R.id.paymentTextView).setOnClickListener { }
            }
        }
        requireView().findViewById<TextInputEditText>(R.id.paymentTextView).setText(viewState.displayPaymentType)

        // Phone, name, note and lottery code are always shown and always clickable; the view state
        // sets no error or enabled flag for them.
        requireView().findViewById<View>(R.id.phoneTextInputLayout).isVisible = true
        requireView().findViewById<TextInputLayout>(R.id.phoneTextInputLayout).apply {
            setOnClickListener { actionSubject.onNext(Action.ShowInput.Phone) }
            requireView().findViewById<TextInputEditText>(R.id.phoneTextView).setOnClickListener { actionSubject.onNext(Action.ShowInput.Phone) }
        }

        requireView().findViewById<TextInputEditText>(R.id.phoneTextView).setText(viewState.phoneNumber)

        requireView().findViewById<View>(R.id.nameTextInputLayout).isVisible = true
        requireView().findViewById<TextInputLayout>(R.id.nameTextInputLayout).apply {
            setOnClickListener { actionSubject.onNext(Action.ShowInput.Name) }
            requireView().findViewById<TextInputEditText>(R.id.nameTextView).setOnClickListener { actionSubject.onNext(Action.ShowInput.Name) }
        }
        requireView().findViewById<TextInputEditText>(R.id.nameTextView).setText(viewState.name)

        requireView().findViewById<View>(R.id.noteTextInputLayout).isVisible = true
        requireView().findViewById<TextInputLayout>(R.id.noteTextInputLayout).apply {
            setOnClickListener { actionSubject.onNext(Action.ShowInput.Note) }
            requireView().findViewById<TextInputEditText>(R.id.noteTextView).setOnClickListener { actionSubject.onNext(Action.ShowInput.Note) }
        }
        requireView().findViewById<TextInputEditText>(R.id.noteTextView).setText(viewState.note)

        requireView().findViewById<View>(R.id.lotteryCodeTextInputLayout).isVisible = true
        requireView().findViewById<TextInputLayout>(R.id.lotteryCodeTextInputLayout).apply {
            setOnClickListener { actionSubject.onNext(Action.ShowInput.LotteryCode) }
            requireView().findViewById<TextInputEditText>(R.id.lotteryCodeTextView).setOnClickListener { actionSubject.onNext(Action.ShowInput.LotteryCode) }
        }
        requireView().findViewById<TextInputEditText>(R.id.lotteryCodeTextView).setText(viewState.lotteryCode)

        requireView().findViewById<View>(R.id.footerLinearLayout).isVisible = true
        requireView().findViewById<View>(R.id.subTotalLinearLayout).isVisible = viewState.subTotalVisible
        requireView().findViewById<TextView>(R.id.subTotalTextView).text = viewState.displaySubTotal
        requireView().findViewById<View>(R.id.shippingFeeLinearLayout).isVisible = viewState.shippingFeeVisible
        // A disabled shipping fee stays visible when shippingFeeVisible is true, but it is dimmed
        // to 0.2 alpha instead of 1.0.
        requireView().findViewById<LinearLayout>(R.id.shippingFeeLinearLayout).alpha = when (viewState.shippingFeeEnabled) {
            true -> 1.0f
            else -> 0.2F
        }
        requireView().findViewById<TextView>(R.id.shippingFeeTextView).text = viewState.displayShippingFee
        requireView().findViewById<View>(R.id.discountLinearLayout).isVisible = viewState.variationVisible
        requireView().findViewById<TextView>(R.id.discountTextView).text = viewState.displayVariation
        requireView().findViewById<View>(R.id.totalLinearLayout).isVisible = true
        requireView().findViewById<TextView>(R.id.totalTextView).text = viewState.displayTotal

        // The info icon shows only for a positive threshold: null, zero or a negative value hides
        // it, while a threshold of 10 shows it. Tapping it opens the condition screen wired in
        // onViewCreated.
        requireView().findViewById<View>(R.id.shippingFeeInfoImageView).isVisible = viewState.shippingFeeThreshold != null && viewState.shippingFeeThreshold!! > BigDecimal.ZERO

        // Only the first render after onViewCreated stops the spinner; later renders leave it as
        // it is.
        if (firstRender) {
            firstRender = false
            stopRefreshing()
        }
    }

    /**
     * Maps each error to its UI. CHECK_ORDER only hides the disabling overlay, while the other
     * cases leave it in place and show a dialog. Every case ends by turning off the back-press
     * callback, so back works again after any error.
     */
    fun showError(error: ErrorResult) {
        when (error) {
            ErrorResult.MAX_CAPACITY_REACHED -> showMaxCapacityReachedDialog()
            ErrorResult.TO_CART, ErrorResult.EMPTY_ORDER -> showToCartDialog(getString(R.string.cart_errors_title), getString(R.string.cart_error_item_message))
            ErrorResult.TS_PAY_NULL_TRANSACTION, ErrorResult.STRIPE_NULL_CLIENT -> showToOrderOnPaymentErrorDialog()
            ErrorResult.CHECK_ORDER -> requireView().findViewById<View>(R.id.disablingView).isVisible = false
        }
        backPressedCallback.isEnabled = false
    }

    // a prepaid order goes on to its payment, the others end with the check mark
    fun showSuccess(success: SuccessResult) {
        // Both payment cases carry their sales point and order ids to the payment screen.
        when (success) {
            is SuccessResult.ToTsPay -> navigator.goTo(Screen.McScreen.CreateOrderScreen.TsPay(success.salesPointId, success.orderId, success.tsPayUrl))
            is SuccessResult.ToStripe -> navigator.goTo(Screen.McScreen.CreateOrderScreen.Stripe(success.salesPointId, success.orderId, success.publishableKey, success.amount, success.clientSecret))
            SuccessResult.Completed -> requireView().findViewById<AnimatedCheckView>(R.id.animatedCheckView).animateCheck()
        }
    }

    /**
     * Only dismisses itself; the user stays on the form.
     */
    private fun showMaxCapacityReachedDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_max_capacity_title)
            .setMessage(R.string.order_max_capacity_message)
            .setPositiveButton(getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Not cancelable, so only OK closes it, and that dismissal navigates up. TO_CART and
     * EMPTY_ORDER both show the same title and message.
     */
    private fun showToCartDialog(title: String, message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { findNavController().navigateUp() }
            .show()
    }

    /**
     * Not cancelable; once OK dismisses it, the app goes to the order list instead of back to the
     * form.
     */
    private fun showToOrderOnPaymentErrorDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(getString(R.string.order_payment_error_title))
            .setMessage(getString(R.string.order_payment_error_message))
            .setPositiveButton(getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { navigator.navigateToOrderList() }
            .show()
    }

    /**
     * True from onViewCreated until the first render clears it.
     */
    var firstRender = true

    /**
     * Disabling as well as stopping turns the pull gesture off after the first load; only
     * startRefreshing or onError turns it back on.
     */
    fun stopRefreshing() {
        requireView().findViewById<RefreshSpinner>(R.id.refreshSpinner).isRefreshing = false
        requireView().findViewById<RefreshSpinner>(R.id.refreshSpinner).isEnabled = false
    }

    /**
     * The spinner is enabled before it is set refreshing, the reverse of stopRefreshing.
     */
    fun startRefreshing() {
        requireView().findViewById<RefreshSpinner>(R.id.refreshSpinner).isEnabled = true
        requireView().findViewById<RefreshSpinner>(R.id.refreshSpinner).isRefreshing = true
    }

    companion object {
        const val defaultValue = 0
    }

    // Enabled while the views are disabled, so that back presses are swallowed
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {}
    }

    /**
     * Phone, lottery code, name and note open an InputDialog on the main scheduler, prefilled from
     * the view model's current state. Every other ShowInput goes through ShowInputAction after a
     * delay.
     */
    fun createInputObservable(showInput: Action.ShowInput): Observable<McResult<Unit>> {
        return when (showInput) {
            is Action.ShowInput.Phone -> fromCallableResult(AppScheduler.main) {
                // Phone is the only dialog that uses TYPE_CLASS_PHONE and passes its value
                // straight to setPhoneNumber; the other three pass listener objects built with
                // this fragment.
                InputDialog.show(
                    getString(R.string.order_phone_number),
                    null,
                    viewModel.viewState.phoneNumber,
                    { phoneNumber -> viewModel.setPhoneNumber(phoneNumber) },
                    childFragmentManager,
                    inputType = InputType.TYPE_CLASS_PHONE,
                    onBackPressedCallback = ResetStateAction2(this@CreateOrderFragment)
                )
            }
            is Action.ShowInput.LotteryCode -> fromCallableResult(AppScheduler.main) {
                InputDialog.show(
                    getString(R.string.profile_lottery_code),
                    null,
                    viewModel.viewState.lotteryCode,
                    LotteryCodeListener(this@CreateOrderFragment),
                    childFragmentManager,
                    inputType = InputType.TYPE_CLASS_TEXT,
                    onBackPressedCallback = ResetStateAction2(this@CreateOrderFragment)
                )
            }
            is Action.ShowInput.Name -> fromCallableResult(AppScheduler.main) {
                InputDialog.show(
                    getString(R.string.order_name),
                    null,
                    viewModel.viewState.name,
                    NameListener(this@CreateOrderFragment),
                    childFragmentManager,
                    inputType = InputType.TYPE_CLASS_TEXT,
                    onBackPressedCallback = ResetStateAction2(this@CreateOrderFragment)
                )
            }
            is Action.ShowInput.Note -> fromCallableResult(AppScheduler.main) {
                InputDialog.show(
                    getString(R.string.order_note),
                    null,
                    viewModel.viewState.note,
                    NoteInputListener(this@CreateOrderFragment),
                    childFragmentManager,
                    inputType = InputType.TYPE_CLASS_TEXT,
                    onBackPressedCallback = ResetStateAction2(this@CreateOrderFragment)
                )
            }
            else -> {
                // Waits a little when coming back from another destination
                val mainCurrentDestination = navigator.mainCurrentDestination()
                // The delay is 0 ms when the main navigator's current destination is
                // createOrderFragment, and 200 ms when it is any other destination or null.
                // Observable.timer emits on RxJava's computation scheduler, and the dialog work is
                // then moved to the main scheduler by fromCallableResult.
                Observable.timer(if (mainCurrentDestination == null || mainCurrentDestination != R.id.createOrderFragment) 200L else 0L, TimeUnit.MILLISECONDS).flatMap {
                    fromCallableResult(AppScheduler.main, ShowInputAction(showInput, this))
                }
            }
        }
    }

}
