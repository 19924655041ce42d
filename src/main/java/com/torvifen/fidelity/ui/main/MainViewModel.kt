/*
 * Exposes the repository's cart-size source, fetched once when the view model is built, for
 * MainFragment's badge.
 */
package com.torvifen.fidelity.ui.main

import com.torvifen.mc.repository.mc.McMainRepository
import com.torvifen.mc.ui.base.BaseViewModel
import javax.inject.Inject

class MainViewModel @Inject constructor(
    private val mainRepository: McMainRepository
) : BaseViewModel() {

    val cartSize = mainRepository.getCartSize()
}
