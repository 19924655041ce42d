/*
 * Row for the logout feature: it shows the username and passes presses of the logout button to the
 * adapter subject through onNext.
 */
package com.torvifen.mc.ui.other.viewHolder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter

class LogoutItemViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<OtherFeature>) :
    BaseItemViewHolder<OtherFeature, OtherFeature>(parent, R.layout.item_other_logout, adapterSubject) {

    override fun bind(item: OtherFeature, position: Int) {
        // The adapter only gives this holder Logout items. Any other feature here would throw
        // ClassCastException.
        itemView.findViewById<TextView>(R.id.usernameTextView).text = (item as OtherFeature.Logout).username
        itemView.findViewById<View>(R.id.logoutButton).setOnClickListener { onNext(item) }
    }
}
