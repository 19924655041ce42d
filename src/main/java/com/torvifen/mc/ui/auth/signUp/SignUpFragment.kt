/*
 * Sign-up screen: it clears the email error as the user types. A button tap, or a keyboard action
 * that passes ImeActionPredicate, validates the input, hides the keyboard, signs up through the
 * view model and navigates by the returned AuthState. Two more buttons open the terms and privacy
 * pages in a browser.
 */
package com.torvifen.mc.ui.auth.signUp

import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.torvifen.mc.common.android.getBrowserIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.auth.navigateTo
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_sign_up.*
import unnamed.ImeActionPredicate

class SignUpFragment : BaseFragment(R.layout.fragment_sign_up) {

    private val viewModel by lazy { getViewModel(SignUpViewModel::class) }

    // Shows the email error and tells whether the email is valid
    fun validate(email: CharSequence): Boolean = email.isValidEmail().also { valid ->
        emailInputLayout.error = if (valid) null else getString(R.string.sign_up_email_invalid)
    }

    override fun onResume() {
        super.onResume()
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        emailEditText.textChanges()
            .subscribe { emailInputLayout.error = null }
            .thenDispose()
        // In the filter, validate runs first and shows the error for a bad email; && then skips
        // the password check. An empty password is rejected with no message.
        Observable.merge(
            signUpButton.throttleClicks(),
            passwordEditText.editorActionEvents().filter(ImeActionPredicate)
        )
            .filter { validate(emailEditText.text.toString()) && !passwordEditText.text.isNullOrEmpty() }
            .doOnNext { hideKeyboard() }
            .switchMap {
                // switchMap drops a sign-up still in flight when another submit passes the filter;
                // the fields are read anew at this point.
                viewModel.signUp(emailEditText.text.toString(), passwordEditText.text.toString())
            }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { navigator.navigateTo(it) }
        termsAndConditionsButton.throttleClicks()
            .subscribe { activity?.startSafeActivity(getBrowserIntent(viewModel.termsAndConditions())) }
            .thenDispose()
        privacyPolicyButton.throttleClicks()
            .subscribe { activity?.startSafeActivity(getBrowserIntent(viewModel.privacyPolicy())) }
            .thenDispose()
    }
}
