package com.torvifen.mc.ui.base

interface IBaseItemViewHolder<ITEM> {
    fun bind(item: ITEM, position: Int)
}
