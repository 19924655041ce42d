/*
 * Hosts a payment web page in a TsPayWebView and reacts to its redirect callbacks. On success, the
 * view model reports the order as paid. A check animation then plays, and its completion pops the
 * back stack. On error, a dialog offers to leave. Subclasses supply the page URL, sales point id
 * and order id. A back-press callback is registered in onResume and removed in onPause, and it
 * asks for confirmation before leaving.
 */
package com.torvifen.mc.ui.tsPay

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.common.android.view.AnimatedCheckView
import com.torvifen.mc.common.android.view.TsPayRedirectListener
import com.torvifen.mc.common.android.view.TsPayWebView
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.sources.settings.ISettingsSource
import com.torvifen.mc.ui.base.BaseFragment

import javax.inject.Inject

abstract class TsPayFragment : BaseFragment(R.layout.fragment_tspay) {

    abstract val tsPayUrl: String

    abstract val salesPointId: Long

    abstract val orderId: String

    @Inject
    lateinit var settingsSource: ISettingsSource

    private lateinit var viewModel: TsPayViewModel

    /**
     * Enabled from creation, so while registered it intercepts every system back press until the
     * user confirms leaving.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            MaterialAlertDialogBuilder(requireContext())
                .setCancelable(false)
                .setTitle(R.string.ts_pay_leave_title)
                .setMessage(R.string.ts_pay_leave_message)
                .setPositiveButton(R.string.common_leave) { dialog, _ ->
                    dialog.dismiss()
                    // Disabling first lets the following onBackPressed reach the dispatcher's
                    // other handlers instead of reopening this dialog.
                    isEnabled = false
                    activity?.onBackPressed()
                }
                .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

    }

    private fun showOrderPayedFailedDialog() {
        MaterialAlertDialogBuilder(requireContext()).setCancelable(false).setTitle(R.string.common_warning)
            .setMessage(R.string.order_payed_failed).setPositiveButton(R.string.common_ok)
            { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showTransactionFailedDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.ts_pay_failed_title)
            .setMessage(R.string.ts_pay_failed_message)
            .setPositiveButton(R.string.common_leave) { dialog, _ ->
                dialog.dismiss()
                // Leaving after a failed transaction pops directly, without the back-press
                // confirmation dialog.
                findNavController().popBackStack()
            }.show()
    }

    override fun onDestroyView() {
        // Detaches the redirect listener before the view goes away, because that listener uses
        // requireView and would otherwise fire on a destroyed view.
        requireView().findViewById<TsPayWebView>(R.id.tsPayWebView).removeOnBackUrlRedirectListener()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        requireView().findViewById<AnimatedCheckView>(R.id.animatedCheckView).animationCompleted()
            .subscribe { findNavController().popBackStack() }.thenDispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(TsPayViewModel::class)
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // The callback URL is configured before the page is loaded below, so the view already has
        // it when the first redirect arrives.
        requireView().findViewById<TsPayWebView>(R.id.tsPayWebView).setTsPayCallBackUrl(settingsSource.tsPayCallBackUrl)
        requireView().findViewById<TsPayWebView>(R.id.tsPayWebView).setOnBackUrlRedirectListener(object :
            TsPayRedirectListener {
            override fun onSuccess() {
                // The result is observed on the main thread because both branches touch views. A
                // failed result shows the order-paid failure dialog. Otherwise the check animates,
                // and its completion, subscribed in onResume, pops the back stack.
                viewModel.orderPayedTsPay(salesPointId, orderId).observeOn(AppScheduler.main).subscribeResultThenDispose({ showOrderPayedFailedDialog() }) {
                    requireView().findViewById<AnimatedCheckView>(R.id.animatedCheckView).animateCheck()
                }
            }

            override fun onError(message: String) {
                showTransactionFailedDialog()
            }
        })
        requireView().findViewById<TsPayWebView>(R.id.tsPayWebView).loadUrl(tsPayUrl)
    }

    companion object {
        const val defaultInt = 0
    }
}
