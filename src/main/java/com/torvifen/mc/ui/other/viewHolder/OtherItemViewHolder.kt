/*
 * Plain menu row: it shows one title for any feature and makes the whole row clickable. Content
 * features use their own title; every other feature shows a fixed string resource. A click sends
 * the bound feature through onNext to the adapter subject, and the fragment decides what to do
 * with it.
 */
package com.torvifen.mc.ui.other.viewHolder

import android.view.ViewGroup
import android.widget.TextView
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter

class OtherItemViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<OtherFeature>) :
    BaseItemViewHolder<OtherFeature, OtherFeature>(parent, R.layout.item_other, adapterSubject) {

    /**
     * Called on each (re)bind, including from the adapter's applyItemChange, so both the title and
     * the listener reflect the newest item.
     */
    override fun bind(item: OtherFeature, position: Int) {
        // The when has no else branch, so as an expression it compiles only while it covers every
        // OtherFeature subtype; a new subtype needs a title here. Login and Logout get titles here
        // too, although the adapter normally gives them their own holders.
        itemView.findViewById<TextView>(R.id.titleTextView).text = when (item) {
            is OtherFeature.Content -> item.title
            is OtherFeature.SalesPoints -> itemView.context.getString(R.string.other_sales_points)
            is OtherFeature.News -> itemView.context.getString(R.string.other_news)
            is OtherFeature.Gallery -> itemView.context.getString(R.string.other_gallery)
            is OtherFeature.MyId -> itemView.context.getString(R.string.other_my_id)
            is OtherFeature.MyProfile -> itemView.context.getString(R.string.other_profile)
            is OtherFeature.Credit -> itemView.context.getString(R.string.other_credit)
            is OtherFeature.PointsPrograms -> itemView.context.getString(R.string.other_points_programs)
            is OtherFeature.LinkTos -> itemView.context.getString(R.string.other_terms_and_conditions)
            is OtherFeature.LinkPrivacy -> itemView.context.getString(R.string.other_privacy_policy)
            is OtherFeature.DeleteAccount -> itemView.context.getString(R.string.delete_account)
            is OtherFeature.Login -> itemView.context.getString(R.string.other_login)
            is OtherFeature.Logout -> itemView.context.getString(R.string.other_logout)
        }
        // The whole row is the click target, unlike the login and logout rows, which only react to
        // their buttons.
        itemView.setOnClickListener { onNext(item) }
    }
}
