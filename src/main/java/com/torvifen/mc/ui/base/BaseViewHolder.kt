/*
 * Row holder without item binding: it inflates layoutId into parent without attaching it, and
 * onNext forwards events of type EVENT to the adapter's subject.
 */
package com.torvifen.mc.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<EVENT>(
    parent: ViewGroup,
    @LayoutRes layoutId: Int,
    private val adapterSubject: ISubjectAdapter<EVENT>
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        layoutId, parent, false
    )
), IBaseViewHolder {

    val onNext = adapterSubject::onNext
}
