/*
 * Exposes the account repository's delete call and username stream to the delete-account screen,
 * passing each Observable through unchanged so the screen chooses the threads.
 */
package com.torvifen.mc.ui.deleteAccount

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McAuthRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class DeleteAccountViewModel @Inject constructor(val repo: McAuthRepository): BaseViewModel() {
    fun deleteAccount(): Observable<McResult<Unit>> = repo.deleteAccount()
    fun getUsername(): Observable<McResult<Nullable<String>>> = repo.username
}
