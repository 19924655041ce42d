/*
 * Hands the welcome screen's login actions straight to the injected auth repository and returns
 * its AuthState result streams unchanged, keeping no state of its own.
 */
package com.torvifen.mc.ui.auth.welcome

import androidx.lifecycle.ViewModel
import com.facebook.login.LoginResult
import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McAuthRepository
import io.reactivex.Observable
import javax.inject.Inject

class WelcomeViewModel @Inject constructor(private val authRepository: McAuthRepository) : ViewModel() {
    /**
     * The caller's Facebook login result stream is passed through as given, with no mapping or
     * error handling here.
     */
    fun facebookLogin(loginResult: Observable<McResult<LoginResult>>): Observable<McResult<AuthState>> {
        return authRepository.facebookLogin(loginResult)
    }

    fun tryIt(): Observable<McResult<AuthState>> {
        return authRepository.tryIt()
    }

}
