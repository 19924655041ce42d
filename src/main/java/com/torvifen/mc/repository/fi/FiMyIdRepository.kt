/*
 * Passes customer lookups straight through to McCommonRepository and adds no logic of its own.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.mc.repository.mc.McCommonRepository
import dagger.Reusable
import javax.inject.Inject

@Reusable
class FiMyIdRepository @Inject constructor(
    private val common : McCommonRepository
) {
    fun getCustomer() = common.getCustomer()

}
