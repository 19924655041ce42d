/*
 * Shows the customer's profile and lets the user edit name, phone, address and a payment card. On
 * resume the fragment subscribes to the view model's customer state, fills the fields, and sets up
 * a Stripe payment session once when the customer has Stripe enabled with a publishable key.
 * Payment session callbacks are pushed into a BehaviorSubject whose latest result drives the card
 * text, and edits go back through the view model.
 */
package com.torvifen.mc.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.stripe.android.CustomerSession
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McCustomer
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.dialog.InputDialog
import com.torvifen.mc.ui.stripe.StripeEphemeralKeyProvider
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.fragment_profile.*
import unnamed.FragmentClickListener2
import unnamed.NavigationClickListener
import unnamed.ProfileNameUpdater
import unnamed.UpdateAddressFunction
import unnamed.ViewClickDispatcher

class McProfileFragment : BaseFragment(R.layout.fragment_profile) {

    lateinit var viewModel: McProfileViewModel

    /**
     * Last customer received from the view state; null until the first state arrives, so a name or
     * address dialog opened earlier gets no prefilled value.
     */
    var customer: McCustomer? = null

    /**
     * Assigned only inside initStripe; the card click checks stripeInitialized before using it.
     */
    private lateinit var paymentSession: PaymentSession

    /**
     * Holds the latest payment session result; as a BehaviorSubject it replays that result to each
     * new subscriber, so the card text comes back after a resume.
     */
    private val paymentSessionDataSubject = BehaviorSubject.create<McResult<PaymentSessionData>>()

    /**
     * Set only after the whole Stripe setup succeeds; a failure partway, which initStripe hands to
     * onError, leaves it false so the next view state tries again.
     */
    private var stripeInitialized = false

    // Keeps the card text subscription from being registered more than once per resume.
    private var cardSubscribed = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getNavigationHostViewModel(R.id.profileNavigation, McProfileViewModel::class)

        toolbar.setNavigationOnClickListener(ViewClickDispatcher(this, 2))
        profileNameTextView.setOnClickListener {
            InputDialog.show(getString(R.string.profile_name), null, customer?.name, ProfileNameUpdater(this), childFragmentManager)
        }
        profilePhoneTextView.setOnClickListener(FragmentClickListener2(this, 3))
        lotteryCodeCardTextView.setOnClickListener(NavigationClickListener(this, 3))

        loadingSpinner.isRefreshing = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.getViewState()
                .observeOn(AppScheduler.main)
                .subscribeViewStateThenDispose { result ->
                    customer = result
                    profileEmailTextView.setText(result.email)
                    profileNameTextView.setText(result.name)
                    profilePhoneTextView.setText(result.phoneNumber)
                    profileAddressTextView.setText(result.address?.display)

                    profileEmailTextInputLayout.visibility = View.VISIBLE
                    profileNameTextInputLayout.visibility = View.VISIBLE
                    profilePhoneTextInputLayout.visibility = View.VISIBLE
                    profileAddressTextInputLayout.visibility = View.VISIBLE
                    lotteryCodeTextInputLayout.visibility = View.VISIBLE

                    // Setup is attempted on every view state but runs only once, guarded inside
                    // initStripe.
                    if (result.stripeEnabled && result.stripePublishableKey != null)
                        initStripe(result.stripePublishableKey)

                    // The card row shows only when Stripe is enabled and setup succeeded; for
                    // example stripeEnabled true with a null key leaves it GONE on a fresh
                    // fragment.
                    profileStripeCardTextInputLayout.visibility = if (!result.stripeEnabled || !stripeInitialized) View.GONE else View.VISIBLE

                    lotteryCodeCardTextView.setText(result.lotteryCode)
                    observeCardText()
                    loadingSpinner.isRefreshing = false
                }
        loadingSpinner.setOnRefreshListener { viewModel.refresh() }
        // Both this call and the one inside the view state handler may run; whichever comes first
        // subscribes and the other is a no-op through cardSubscribed.
        observeCardText()

        profileStripeCardTextView.throttleClicks()
                .subscribe {
                    // Clicks before setup are ignored because paymentSession is still unassigned
                    // then.
                    if (stripeInitialized) {
                        paymentSession.presentPaymentMethodSelection()
                    }
                }
                .thenDispose()
        profileAddressTextView.throttleClicks()
                .subscribe { onProfileAddressClick() }
                .thenDispose()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag lets the next onResume subscribe to the card results again.
        cardSubscribed = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from the payment method screen go to the Stripe session, which reports them
        // through the listener set in initStripe.
        if (data != null) paymentSession.handlePaymentData(requestCode, resultCode, data)
    }

    private fun onProfileAddressClick() {
        McAddressDialog.show(childFragmentManager, customer?.address, false, UpdateAddressFunction(this)) { justResult(Unit) }
    }

    fun onPhone(phone: String) {
        viewModel.updatePhone(phone).subscribeResultThenDispose()
    }

    private fun initStripe(stripePublishableKey: String) {
        try {
            if (!stripeInitialized) {
                PaymentConfiguration.init(requireContext(), stripePublishableKey)

                // The ephemeral key provider asks the view model for a key matching the API
                // version Stripe requests.
                CustomerSession.initCustomerSession(
                        requireContext(),
                        StripeEphemeralKeyProvider { apiVersion -> viewModel.getStripeEphemeralKey(apiVersion) },
                        false
                )

                // Only payment method selection is used: shipping details and Google Pay are
                // turned off.
                val config = PaymentSessionConfig.Builder()
                        .setShippingInfoRequired(false)
                        .setShippingMethodsRequired(false)
                        .setShouldShowGooglePay(false)
                        .build()

                paymentSession = PaymentSession(this, config)
                paymentSession.init(object : PaymentSession.PaymentSessionListener {
                    override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        // The error becomes an McError whose message joins code and text, e.g.
                        // code 402 with "declined" gives "402 declined".
                        paymentSessionDataSubject.onNext(Throwable(message = "$errorCode $errorMessage").toMcError())
                    }

                    override fun onPaymentSessionDataChanged(data: PaymentSessionData) {
                        paymentSessionDataSubject.onNext(data.toMcSuccess())
                    }
                })
                stripeInitialized = true
            }
        } catch (throwable: Throwable) {
            onError(throwable)
        }
    }

    private fun observeCardText() {
        if (!cardSubscribed) {
            // No payment method gives empty text, a method without card details shows XXXX, and a
            // card shows brand and last four digits, e.g. "visa - 4242".
            paymentSessionDataSubject
                    .observeOn(AppScheduler.main)
                    .subscribeResultThenDispose { result ->
                        profileStripeCardTextView.setText(result.paymentMethod?.let { paymentMethod -> paymentMethod.card?.run { "$brand - $last4" } ?: "XXXX" })
                    }
            cardSubscribed = true
        }
    }

}
