/*
 * A view holder that inflates the given layout, by default the empty-item layout, and binds
 * nothing.
 */
package com.torvifen.mc.ui.base

import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.torvifen.mc.core.R

class EmptyViewHolder<EVENT>(parent: ViewGroup, adapterSubject: ISubjectAdapter<EVENT>, @LayoutRes layoutRes: Int = R.layout.item_empty) :
    BaseViewHolder<EVENT>(parent, layoutRes, adapterSubject) {

    override fun bind(position: Int) {
    }
}
