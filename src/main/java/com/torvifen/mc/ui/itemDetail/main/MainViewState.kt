/*
 * States the item-detail main screen can be in: initial, loading, error, or a loaded item type.
 */
package com.torvifen.mc.ui.itemDetail.main

import com.torvifen.mc.model.mc.item.ItemType

sealed class MainViewState {
    object Initial : MainViewState()
    object Loading : MainViewState()
    object Error : MainViewState()
    data class Type(val type: ItemType) : MainViewState()
}
