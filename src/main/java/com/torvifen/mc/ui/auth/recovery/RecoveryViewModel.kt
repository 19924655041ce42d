/*
 * Forwards a password recovery request for one email to McAuthRepository; the Unit result only
 * tells success or error.
 */
package com.torvifen.mc.ui.auth.recovery

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McAuthRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class RecoveryViewModel @Inject constructor(private val repository: McAuthRepository) : BaseViewModel() {

    fun recoverPassword(email: String): Observable<McResult<Unit>> = repository.recoverPassword(email)
}
