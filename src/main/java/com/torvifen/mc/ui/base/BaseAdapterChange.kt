package com.torvifen.mc.ui.base

/**
 * Allows items handling partial ui update.
 */
class BaseAdapterChange<ITEM>(val oldItem: ITEM, val newItem: ITEM)
