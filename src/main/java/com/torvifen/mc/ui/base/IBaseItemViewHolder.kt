/*
 * Declares how a view holder binds one item at its adapter position.
 */
package com.torvifen.mc.ui.base

interface IBaseItemViewHolder<in ITEM> {
    fun bind(item: ITEM, position: Int)
}
