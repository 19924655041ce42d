/*
 * Row holder that inflates layoutId into parent without attaching it, binds items of type ITEM and
 * sends events of type EVENT to the adapter.
 */
package com.torvifen.mc.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemViewHolder<in ITEM, EVENT>(
    parent: ViewGroup,
    @LayoutRes layoutId: Int,
    private val adapterSubject: ISubjectAdapter<EVENT>
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        layoutId, parent, false
    )
), IBaseItemViewHolder<ITEM> {

    /**
     * Bound reference, so subclasses emit events by calling onNext(event).
     */
    val onNext = adapterSubject::onNext
}
