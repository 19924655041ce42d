/*
 * Password recovery screen. The button is enabled only while the field holds a valid email, and a
 * tap sends that email through the view model, then shows a confirmation dialog once the request
 * succeeds.
 */
package com.torvifen.mc.ui.auth.recovery

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding2.widget.textChanges
import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_recovery.*
import unnamed.RecoveryBackClickListener
import unnamed.RecoveryDismissListener

class RecoveryFragment : BaseFragment(R.layout.fragment_recovery) {

    private val viewModel by lazy { getViewModel(RecoveryViewModel::class) }

    val currentEmail: String?
        get() = emailEditText.text?.toString()?.takeIf { it.isValidEmail() }

    override fun onResume() {
        super.onResume()
        toolbar.setNavigationOnClickListener(RecoveryBackClickListener(this))
        // textChanges emits the current text first, so the button state is set as soon as the
        // screen resumes.
        emailEditText.textChanges()
            .doOnNext { emailInputLayout.error = null }
            .subscribe { recoveryButton.isEnabled = it.isValidEmail() }
            .thenDispose()
        // currentEmail is read again at tap time: a null result becomes Observable.empty and the
        // tap is dropped, while switchMap cancels a request still running.
        recoveryButton.throttleClicks()
            .concatMap { currentEmail?.let { email -> Observable.just(email) } ?: Observable.empty() }
            .doOnNext { hideKeyboard() }
            .switchMap { email -> viewModel.recoverPassword(email) }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose {
                // The dialog's dismiss listener receives this fragment, however the dialog is
                // closed.
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.recovery_done_message)
                    .setPositiveButton(R.string.common_ok, null)
                    .setOnDismissListener(RecoveryDismissListener(this))
                    .show()
            }
    }
}
