/*
 * Login screen: on each resume it binds the two fields, the login button, the password keyboard
 * action, and the forgot-password and sign-up buttons. Field changes clear errors and feed
 * LoginFormValidator. A submit reads both fields and drops invalid input, then hides the keyboard,
 * runs the view model login and navigates by the returned AuthState on the main thread.
 */
package com.torvifen.mc.ui.auth.login

import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.auth.navigateTo
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_login.*
import unnamed.EditorActionPredicate
import unnamed.LoginFormValidator
import unnamed.OpenRecoveryViewEventConsumer
import unnamed.UiActionConsumer
import unnamed.ViewUpdateConsumer

class LoginFragment : BaseFragment(R.layout.fragment_login) {

    private val viewModel by lazy { getViewModel(LoginViewModel::class) }

    /**
     * Null unless the text is a valid email, which makes the submit pipeline skip the tap.
     */
    fun getEmail(): String? = emailEditText.text?.toString()?.takeIf { it.isValidEmail() }

    fun getPassword(): String? = passwordEditText.text?.toString()?.takeIf { it.isNotEmpty() }

    fun onInputChanged() {
        emailInputLayout.error = null
        passwordInputLayout.error = null
    }

    override fun onResume() {
        super.onResume()
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // textChanges emits the current text on subscribe, so combineLatest fires at once instead
        // of waiting for both fields to change.
        Observable.combineLatest(
            passwordEditText.textChanges().map { it.isNotEmpty() },
            emailEditText.textChanges().map { it.isValidEmail() },
            LoginFormValidator
        )
            .doOnNext { onInputChanged() }
            .subscribe(ViewUpdateConsumer(this, 3))
            .thenDispose()
        Observable.merge(
            loginButton.throttleClicks(),
            passwordEditText.editorActionEvents().filter(EditorActionPredicate)
        )
            .concatMap {
                val email = getEmail()
                val password = getPassword()
                // Observable.empty drops an invalid submit without ending the click stream.
                if (email != null && password != null) Observable.just(Pair(email, password)) else Observable.empty()
            }
            .doOnNext { hideKeyboard() }
            .switchMap { (email, password) -> viewModel.login(email, password) }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { navigator.navigateTo(it) }
        forgotPasswordButton.throttleClicks()
            .subscribe(OpenRecoveryViewEventConsumer(this))
            .thenDispose()
        signUpButton.throttleClicks()
            .subscribe(UiActionConsumer(this, 3))
            .thenDispose()
    }
}
