/*
 * Forwards app initialization and logout to McAuthRepository. initApp yields the AuthState that
 * SplashFragment navigates with, and logout yields a Unit result.
 */
package com.torvifen.mc.ui.auth.splash

import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McAuthRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class SplashViewModel @Inject constructor(private val repository: McAuthRepository) : BaseViewModel() {

    fun initApp(): Observable<McResult<AuthState>> = repository.initApp()

    fun logout(): Observable<McResult<Unit>> = repository.logout()
}
