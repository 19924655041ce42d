/*
 * Forwards sign-up to McAuthRepository and also exposes the repository's terms and privacy URL
 * strings, which SignUpFragment opens in a browser.
 */
package com.torvifen.mc.ui.auth.signUp

import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McAuthRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class SignUpViewModel @Inject constructor(private val repository: McAuthRepository) : BaseViewModel() {

    fun signUp(email: String, password: String): Observable<McResult<AuthState>> = repository.signUp(email, password)

    /**
     * Plain String, read synchronously on the click.
     */
    fun termsAndConditions(): String = repository.termsAndConditions()

    fun privacyPolicy(): String = repository.privacyPolicy()
}
