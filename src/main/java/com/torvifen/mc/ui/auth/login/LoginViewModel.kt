/*
 * Thin view model that forwards login to McAuthRepository and returns its Observable untouched;
 * LoginFragment switches to the main thread itself.
 */
package com.torvifen.mc.ui.auth.login

import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McAuthRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class LoginViewModel @Inject constructor(private val repository: McAuthRepository) : BaseViewModel() {

    fun login(email: String, password: String): Observable<McResult<AuthState>> = repository.login(email, password)
}
