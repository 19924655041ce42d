/*
 * Declares how a view holder binds itself from only an adapter position.
 */
package com.torvifen.mc.ui.base

interface IBaseViewHolder {
    fun bind(position: Int)
}
