/*
 * Feeds sales points to a RecyclerView. It shows an empty-state layout when the list has no items
 * and a SalesPointViewHolder for each item. The list diff treats two items with the same id as the
 * same row. When only an item's contents change, applyItemChange updates the existing views in
 * place instead of binding the row again.
 */
package com.torvifen.fidelity.ui.salesPoints

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fidelity.R
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.BaseViewHolder
import com.torvifen.mc.ui.base.EmptyViewHolder
import kotlinx.android.synthetic.main.item_sales_point.view.*

class SalesPointsAdapter : BaseAdapter<SalesPointsViewState.SalesPoint, SalesPointsAdapter.Event>() {

    // These are the user actions that SalesPointViewHolder sends through the adapter, each tied to
    // a sales point id.
    sealed class Event {
        class Selected(val salesPointId: Long) : Event()
        class Details(val salesPointId: Long) : Event()
        class Notification(val salesPointId: Long, val notify: Boolean) : Event()
    }

    override fun getEmptyViewHolder(parent: ViewGroup): BaseViewHolder<Event> {
        return EmptyViewHolder(parent, this, R.layout.item_empty_sales_points)
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<SalesPointsViewState.SalesPoint, Event> {
        return SalesPointViewHolder(parent, this)
    }

    // Two items with the same id count as the same row, so a changed name or distance updates that
    // row instead of replacing it.
    override fun areItemsTheSame(oldItem: SalesPointsViewState.SalesPoint, newItem: SalesPointsViewState.SalesPoint): Boolean {
        return oldItem.salesPointId == newItem.salesPointId
    }

    override fun areContentsTheSame(oldItem: SalesPointsViewState.SalesPoint, newItem: SalesPointsViewState.SalesPoint): Boolean {
        return oldItem == newItem
    }

    // Each field is compared with what the view already shows, and a view is written only when its
    // value differs. The image is the exception: it is compared with the old item's URL, because
    // the view does not keep the URL it loaded. For example, if only the distance changes, only
    // distanceTextView is updated.
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: SalesPointsViewState.SalesPoint, newItem: SalesPointsViewState.SalesPoint) {
        val itemView = viewHolder.itemView
        if (newItem.buyFrom != itemView.cardView.isChecked)
            itemView.cardView.isChecked = newItem.buyFrom
        if (newItem.imageUrl != oldItem.imageUrl)
            itemView.imageView.loadUrl(newItem.imageUrl)
        if (newItem.name != itemView.nameTextView.text)
            itemView.nameTextView.text = newItem.name
        if (newItem.distance != itemView.distanceTextView.text)
            itemView.distanceTextView.text = newItem.distance
        if (newItem.address != itemView.addressTextView.text)
            itemView.addressTextView.text = newItem.address
        if (newItem.notifiedFrom != itemView.notificationCheckBox.isChecked)
            itemView.notificationCheckBox.isChecked = newItem.notifiedFrom
    }
}
