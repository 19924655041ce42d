/*
 * Row for the login feature, built from item_other_login. Only presses of its login button are
 * passed on, through onNext, to the adapter subject given at construction.
 */
package com.torvifen.mc.ui.other.viewHolder

import android.view.View
import android.view.ViewGroup
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter

class LoginItemViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<OtherFeature>) :
    BaseItemViewHolder<OtherFeature, OtherFeature>(parent, R.layout.item_other_login, adapterSubject) {

    /**
     * The listener is set again on each bind, so it always sends the item bound last. The row
     * itself gets no click listener.
     */
    override fun bind(item: OtherFeature, position: Int) {
        itemView.findViewById<View>(R.id.loginButton).setOnClickListener { onNext(item) }
    }
}
