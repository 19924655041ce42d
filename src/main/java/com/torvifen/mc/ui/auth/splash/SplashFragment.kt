/*
 * Start screen that runs the app initialization on resume and navigates by the resulting
 * AuthState. Failures other than HTTP 410 open a blocking dialog with retry and logout buttons.
 */
package com.torvifen.mc.ui.auth.splash

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.ui.auth.navigateTo
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.subjects.PublishSubject
import java.net.HttpURLConnection
import unnamed.DialogClickListener2
import unnamed.DialogClickListener4

class SplashFragment : BaseFragment(R.layout.fragment_splash) {

    val viewModel by lazy { getViewModel(SplashViewModel::class) }

    // Each value (re)starts the app initialization
    val subject: PublishSubject<Any> = PublishSubject.create()

    override fun onResume() {
        super.onResume()
        // startWith makes the first run happen without a subject value; switchMap drops an
        // initialization still running when a new value arrives.
        subject.startWith(Any())
            .switchMap { viewModel.initApp() }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose(onError = ::onInitError) { navigator.navigateTo(it) }
    }

    private fun onInitError(t: Throwable) {
        // A McException.Http with code 410 (HTTP_GONE) goes to the base onError instead of the
        // dialog.
        if ((t as? McException.Http)?.exception?.code() == HttpURLConnection.HTTP_GONE) return onError(t)
        // The dialog is not cancelable, so it stays until a button is pressed; a null message
        // shows as empty text.
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.error_unexpected_dialog_title)
            .setMessage(getString(R.string.error_unexpected_dialog_message, t.message.orEmpty()))
            .setPositiveButton(R.string.splash_retry, DialogClickListener2(this, 0))
            .setNegativeButton(R.string.other_logout, DialogClickListener4(this, 1))
            .show()
    }
}
