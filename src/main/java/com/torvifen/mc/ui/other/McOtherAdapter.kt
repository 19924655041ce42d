/*
 * Lists the other menu's features, each in the row type that fits it. getItemViewType picks the
 * row type from the feature held in the list entry, and getItemViewHolder must map the same
 * numbers to the matching holder. Each holder gets the adapter itself as its subject, so a click
 * sent from a row comes back through this adapter. The change callbacks let a changed feature be
 * rebound in place.
 */
package com.torvifen.mc.ui.other

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.other.viewHolder.LoginItemViewHolder
import com.torvifen.mc.ui.other.viewHolder.LogoutItemViewHolder
import com.torvifen.mc.ui.other.viewHolder.OtherItemViewHolder

class McOtherAdapter : BaseAdapter<OtherFeature, OtherFeature>() {

    /**
     * Turns off the base adapter's empty view for this list.
     */
    override val emptyViewEnabled = false

    /**
     * Only an entry that is an Either.Right holding Login or Logout gets its own type. A Left
     * entry, or any other feature, falls back to the base adapter's type.
     */
    override fun getItemViewType(position: Int): Int =
        when ((items[position] as? arrow.core.Either.Right)?.value) {
            is OtherFeature.Login -> 2
            is OtherFeature.Logout -> 3
            else -> super.getItemViewType(position)
        }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<OtherFeature, OtherFeature> =
        when (viewType) {
            // Types 2 and 3 must stay in step with getItemViewType; any other type falls through
            // to the plain row.
            2 -> LoginItemViewHolder(parent, this)
            3 -> LogoutItemViewHolder(parent, this)
            else -> OtherItemViewHolder(parent, this)
        }

    /**
     * Both checks use equals, so two features count as the same item only when all their fields
     * match.
     */
    override fun areItemsTheSame(oldItem: OtherFeature, newItem: OtherFeature): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: OtherFeature, newItem: OtherFeature): Boolean = oldItem == newItem

    /**
     * The safe cast only checks the raw class, because the generic arguments are erased at
     * runtime. A holder of another class is left unbound.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: OtherFeature, newItem: OtherFeature) {
        (viewHolder as? BaseItemViewHolder<OtherFeature, OtherFeature>)?.bind(newItem, viewHolder.adapterPosition)
    }
}
