/*
 * Binds one sales point to its card layout and turns user taps into adapter events. Tapping the
 * card emits Selected, tapping the checkbox emits Notification, and tapping the details button
 * emits Details. Each event carries the item's id and is sent through the adapter subject for the
 * screen to handle.
 */
package com.torvifen.fidelity.ui.salesPoints

import android.view.ViewGroup
import com.torvifen.fidelity.R
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_sales_point.view.*

class SalesPointViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<SalesPointsAdapter.Event>): BaseItemViewHolder<SalesPointsViewState.SalesPoint, SalesPointsAdapter.Event>(parent, R.layout.item_sales_point, adapterSubject) {

    override fun bind(item: SalesPointsViewState.SalesPoint, position: Int) {
        itemView.cardView.isChecked = item.buyFrom
        // The checked card marks the point the user buys from. Clicks are throttled so that a
        // quick double tap sends one Selected event.
        itemView.cardView.throttleClicks().subscribe { onNext(SalesPointsAdapter.Event.Selected(item.salesPointId)) }

        itemView.imageView.loadUrl(item.imageUrl)
        itemView.nameTextView.text = item.name
        itemView.distanceTextView.text = item.distance
        itemView.addressTextView.text = item.address
        itemView.notificationCheckBox.isChecked = item.notifiedFrom
        // The checkbox state is read when the click is handled, not when the item is bound. The
        // event therefore carries the state the user just set.
        itemView.notificationCheckBox.throttleClicks().subscribe { onNext(SalesPointsAdapter.Event.Notification(item.salesPointId, notify = itemView.notificationCheckBox.isChecked)) }
        itemView.detailsButton.throttleClicks().subscribe { onNext(SalesPointsAdapter.Event.Details(item.salesPointId)) }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

}
