/*
 * Sealed types for an address confirmation step: the actions that drive it, of which only Done
 * allows a null address, and its results, the last carrying the address and whether to save it to
 * the profile.
 */
package com.torvifen.mc.ui.address

import com.torvifen.mc.model.mc.Address

sealed class ConfirmAction {
    object ConfirmPressed : ConfirmAction()
    data class Done(val address: Address?) : ConfirmAction()
    data class SaveAsDefault(val address: Address) : ConfirmAction()
    data class ContinueWithoutSaving(val address: Address) : ConfirmAction()
}

sealed class ConfirmResult {
    object NotValid : ConfirmResult()
    object AskForSave : ConfirmResult()
    data class Done(val address: Address, val saveToProfile: Boolean) : ConfirmResult()
}
