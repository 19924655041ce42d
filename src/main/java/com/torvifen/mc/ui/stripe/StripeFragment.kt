/*
 * Hosts a card payment flow built on Stripe's Android SDK. A subclass supplies the publishable
 * key, the total, the sales point and the order id. onViewCreated sets up the SDK, a customer
 * session and a payment session whose listener pushes selected payment data into a
 * BehaviorSubject. onResume wires the click handlers and subscribes to that subject to reveal the
 * form, and to a second subject fed from onActivityResult, where the Stripe payment outcome
 * becomes a result that is then reported to the backend through StripeViewModel. The back-press
 * callback is added on resume and removed on pause.
 */
package com.torvifen.mc.ui.stripe

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.stripe.android.ApiResultCallback
import com.stripe.android.CustomerSession
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData
import com.stripe.android.Stripe
import com.stripe.android.StripeIntentResult
import com.torvifen.mc.common.android.view.AnimatedCheckView
import com.torvifen.mc.common.android.view.LoadingSpinner
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import unnamed.FragmentActionConsumer
import unnamed.LotteryCodeClickListener
import unnamed.StripeBackDialogClickListener
import unnamed.StripeClickConsumer
import unnamed.StripeDialogListener
import unnamed.StripeEphemeralKeyFunction
import unnamed.StripeNegativeDialogListener
import unnamed.UiActionConsumer
import unnamed.ViewEventConsumer

/**
 * A subclass must have its abstract values ready by onViewCreated, because the key is read during
 * setup and the other values are read later, in onResume and in the payment result chain.
 */
abstract class StripeFragment : BaseFragment(R.layout.fragment_stripe) {
    companion object {
        const val defaultFlags = 0
    }

    abstract val stripePublishableKey: String
    abstract val stripeClientSecret: String

    abstract val total: BigDecimal

    abstract val salesPointId: Long

    abstract val orderId: String

    /**
     * Assigned in onViewCreated and used by onResume's payment result chain.
     */
    lateinit var viewModel: StripeViewModel

    /**
     * Both stay unset if setup throws before their assignment, and any later access then fails
     * with an uninitialized-property exception.
     */
    private lateinit var paymentSession: PaymentSession
    private lateinit var paymentConfiguration: PaymentConfiguration
    lateinit var stripe: Stripe

    /**
     * Holds whatever setup threw in onViewCreated, and stays null when setup completed.
     */
    var initError: Throwable? = null

    /**
     * Enabled from construction; while registered, a back press opens a non-cancelable dialog, so
     * the user must choose leave or cancel.
     */
    val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MaterialAlertDialogBuilder(requireContext())
                    .setCancelable(false)
                    .setTitle(R.string.ts_pay_leave_title)
                    .setMessage(R.string.ts_pay_leave_message)
                    .setPositiveButton(R.string.common_leave, StripeBackDialogClickListener(this, this@StripeFragment))
                    .setNegativeButton(R.string.common_cancel, StripeNegativeDialogListener)
                    .show()
            }
        }

    /**
     * BehaviorSubject keeps the latest value, so a result emitted before onResume subscribes still
     * reaches the subscriber.
     */
    private val paymentIntentResultSubject = BehaviorSubject.create<McResult<PaymentIntentResult>>()

    /**
     * The session listener may report data before onResume subscribes, and the BehaviorSubject
     * delivers the latest value on subscribe.
     */
    val paymentSessionDataSubject = BehaviorSubject.create<McResult<PaymentSessionData>>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(StripeViewModel::class)
        // The spinner stays on until the first payment session data reaches onResume's subscriber.
        requireView().findViewById<LoadingSpinner>(R.id.loadingSpinner).isLoading = true
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(LotteryCodeClickListener(this, 3))
        try {
            // Order matters here: the SDK configuration is initialized with the key before
            // PaymentConfiguration.getInstance reads it below, and the customer session is set up
            // before the payment session is created.
            PaymentConfiguration.init(requireContext(), stripePublishableKey)
            CustomerSession.initCustomerSession(
                requireContext(),
                StripeEphemeralKeyProvider(StripeEphemeralKeyFunction(this)),
                false,
            )
            // Only payment method selection is needed, so shipping info, shipping methods and
            // Google Pay are all turned off.
            val config =
                PaymentSessionConfig
                    .Builder()
                    .setShippingInfoRequired(false)
                    .setShippingMethodsRequired(false)
                    .setShouldShowGooglePay(false)
                    .build()
            paymentSession = PaymentSession(this, config)
            paymentConfiguration = PaymentConfiguration.getInstance(requireContext())

            paymentSession.init(
                object : PaymentSession.PaymentSessionListener {
                    override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
                    }

                    override fun onError(
                        errorCode: Int,
                        errorMessage: String,
                    ) {
                        // Errors become a failed result whose message joins code and text; for
                        // example, code 400 with "Bad request" gives "400 Bad request".
                        paymentSessionDataSubject.onNext((Throwable("$errorCode $errorMessage")).toMcError())
                    }

                    override fun onPaymentSessionDataChanged(data: PaymentSessionData) {
                        paymentSessionDataSubject.onNext(data.toMcSuccess())
                    }
                },
            )

            // Built from the configuration's key, which is the one passed to init above.
            stripe = Stripe(requireContext(), paymentConfiguration.publishableKey)
        } catch (e: Throwable) {
            // A setup failure is recorded and passed to onError instead of propagating, and the
            // assignments after the failing step in the try never run.
            initError = e
            onError(e)
        }
    }

    @Suppress("LongMethod")
    override fun onResume() {
        super.onResume()

        // Registered on every resume and removed in onPause, so the dialog only intercepts back
        // presses while this fragment is resumed.
        activity?.onBackPressedDispatcher?.addCallback(
            backPressedCallback,
        )

        requireView()
            .findViewById<AnimatedCheckView>(R.id.animatedCheckView)
            .animationCompleted()
            .subscribe(FragmentActionConsumer(this, 2))
            .thenDispose()

        requireView()
            .findViewById<View>(R.id.paymentMethodTextInputLayout)
            .throttleClicks()
            .subscribe(StripeClickConsumer(this, 6))
            .thenDispose()

        requireView()
            .findViewById<View>(R.id.paymentMethodTextView)
            .throttleClicks()
            .subscribe(ViewEventConsumer(this, 6))
            .thenDispose()

        requireView()
            .findViewById<View>(R.id.confirmButton)
            .throttleClicks()
            .subscribe(UiActionConsumer(this, 7))
            .thenDispose()

        // Observed on the main thread because it touches views; the latest session data hides the
        // spinner and overlay, reveals the form and shows the total.
        paymentSessionDataSubject
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose(
                onNext = { psd ->
                    with(requireView()) {
                        findViewById<LoadingSpinner>(R.id.loadingSpinner).isLoading = false
                        findViewById<View>(R.id.disablingView).visibility = View.GONE
                        findViewById<View>(R.id.paymentMethodTextInputLayout).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.totalTextView).text = total.toPriceString()
                        findViewById<View>(R.id.totalLinearLayout).visibility = View.VISIBLE
                        findViewById<View>(R.id.footerLinearLayout).visibility = View.VISIBLE
                        // A card shows "brand - last4", e.g. brand Visa with last4 4242 gives
                        // "Visa - 4242"; a method without a card shows "XXXX"; no method at all
                        // sets null text.
                        findViewById<TextInputEditText>(R.id.paymentMethodTextView).setText(
                            psd.paymentMethod?.let { c ->
                                "${c.card?.let { "${it.brand} - ${it.last4}" } ?: "XXXX"}"
                            },
                        )
                    }
                },
            )

        // Payment intent results are chained into the backend call that marks this order paid for
        // the sales point; either way the spinner and overlay are cleared, then failure shows a
        // non-cancelable warning and success animates the check.
        paymentIntentResultSubject
            .successConcatMap { _ ->
                viewModel
                    .orderPayedStripe(salesPointId, orderId)
            }.observeOn(AppScheduler.main)
            .subscribeResultThenDispose(
                onError = {
                    with(requireView()) {
                        findViewById<LoadingSpinner>(R.id.loadingSpinner).isLoading = false
                        findViewById<View>(R.id.disablingView).visibility = View.GONE
                    }
                    MaterialAlertDialogBuilder(requireContext())
                        .setCancelable(false)
                        .setTitle(R.string.common_warning)
                        .setMessage(R.string.order_payed_failed)
                        .setPositiveButton(R.string.common_ok, StripeDialogListener(this))
                        .show()
                },
                onNext = {
                    with(requireView()) {
                        findViewById<LoadingSpinner>(R.id.loadingSpinner).isLoading = false
                        findViewById<View>(R.id.disablingView).visibility = View.GONE
                        findViewById<AnimatedCheckView>(R.id.animatedCheckView).animateCheck()
                    }
                },
            )
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the add in onResume so repeated resumes do not stack registrations of the
        // same callback.
        backPressedCallback.remove()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Payment session data is only handed over when the intent carries data, while
        // onPaymentResult below is called either way, possibly with null data.
        data?.let {
            paymentSession.handlePaymentData(requestCode, resultCode, data)
        }
        stripe.onPaymentResult(
            requestCode,
            data,
            object : ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    // Only SUCCEEDED counts as success; any other outcome becomes an error whose
                    // message carries the outcome value.
                    if (result.outcome == StripeIntentResult.Outcome.SUCCEEDED) {
                        paymentIntentResultSubject.onNext(result.toMcSuccess())
                    } else {
                        paymentIntentResultSubject.onNext(Throwable("Payment outcome ${result.outcome}").toMcError())
                    }
                }

                override fun onError(e: Exception) {
                    paymentIntentResultSubject.onNext(e.toMcError())
                }
            },
        )
    }

    /**
     * Requires onViewCreated to have set paymentSession; the picker's choice comes back through
     * onActivityResult and handlePaymentData.
     */
    fun showPaymentMethodSelection() {
        paymentSession.presentPaymentMethodSelection()
    }
}
