/*
 * Welcome screen with login, sign-up, Facebook and try-it buttons. Facebook login wraps the SDK
 * callback in an Observable that starts the login on subscribe. The result returns through
 * onActivityResult into the shared callbackManager, and the view model turns it into an AuthState
 * for navigation; tryIt does the same without input.
 */
package com.torvifen.mc.ui.auth.welcome

import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.auth.navigateTo
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_welcome.*
import unnamed.UiActionConsumer
import unnamed.ViewUpdateConsumer

class WelcomeFragment : BaseFragment(R.layout.fragment_welcome) {

    private val viewModel by lazy { getViewModel(WelcomeViewModel::class) }

    /**
     * One manager per fragment, used both to register the Facebook callback and to receive
     * activity results.
     */
    private val callbackManager by lazy { CallbackManager.Factory.create() }

    override fun onResume() {
        super.onResume()
        loginButton.throttleClicks()
            .subscribe(UiActionConsumer(this, 4))
            .thenDispose()
        signUpButton.throttleClicks()
            .subscribe(ViewUpdateConsumer(this, 4))
            .thenDispose()
        // The login result moves to the IO scheduler before the view model sees it; switchMap
        // drops an earlier attempt on a new click.
        facebookButton.throttleClicks()
            .switchMap { viewModel.facebookLogin(facebookLoginResult().observeOn(AppScheduler.IO)) }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { navigator.navigateTo(it) }
        tryItButton.throttleClicks()
            .switchMap { viewModel.tryIt() }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { navigator.navigateTo(it) }
    }

    fun showSnackBar() = showSnackBar(getString(R.string.error_unexpected_snack_bar))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forward, the Facebook callback never fires and the login Observable never
        // emits.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    // Emits the result of the Facebook login screen; a cancelled login emits nothing
    private fun facebookLoginResult(): Observable<McResult<LoginResult>> = Observable.create { emitter ->
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                emitter.onNext(McResult.success(result))
                emitter.onComplete()
            }

            // A cancel completes with no value, so the click leads to no navigation.
            override fun onCancel() = emitter.onComplete()

            override fun onError(error: FacebookException) {
                emitter.onNext(McResult.error(error))
                emitter.onComplete()
            }
        })
        // Started after registerCallback, so the result cannot arrive before a callback is in
        // place; email is the only read permission requested.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"))
    }
}
