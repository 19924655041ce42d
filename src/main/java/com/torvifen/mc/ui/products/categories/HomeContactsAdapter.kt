/*
 * Supplies sales point rows, built by HomeContactViewHolder, and refreshes an existing row in
 * place when its item changes. applyItemChange repeats the holder's bind logic against newItem, so
 * both must be edited together when the row layout changes.
 */
package com.torvifen.mc.ui.products.categories

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.torvifen.mc.common.android.view.PlaceholderImageView
import com.torvifen.mc.core.R
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import unnamed.ItemClickListener7

class HomeContactsAdapter : BaseAdapter<FiAccount.SalesPoint, FiAccount.SalesPoint>() {
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: FiAccount.SalesPoint, newItem: FiAccount.SalesPoint) {
        // Inside run, this is the item view, so this@HomeContactsAdapter is needed to pass the
        // adapter to the listener.
        viewHolder.itemView.run {
          findViewById<TextView>(R.id.nameTextView).text = newItem.salesPointName
          findViewById<TextView>(R.id.addressTextView).text = when (newItem) {
              is FiAccount.SalesPoint.City -> newItem.city
              is FiAccount.SalesPoint.Email -> newItem.email
              is FiAccount.SalesPoint.Phone -> newItem.phoneNumber
          }
          findViewById<PlaceholderImageView>(R.id.placeholderImageView).loadUrl(newItem.imgUrl)
          findViewById<MaterialCardView>(R.id.materialCardView).setOnClickListener(
            ItemClickListener7(this@HomeContactsAdapter, newItem, 2)
          )
      }
    }

    /**
     * Identity and contents both use equals, so two sales points count as the same item only when
     * every compared field matches, and then their contents are always equal too.
     */
    override fun areItemsTheSame(oldItem: FiAccount.SalesPoint, newItem: FiAccount.SalesPoint): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: FiAccount.SalesPoint, newItem: FiAccount.SalesPoint): Boolean {
        return oldItem == newItem
    }

    /**
     * viewType is ignored, so every row uses the same holder, with this adapter passed as its
     * subject.
     */
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<FiAccount.SalesPoint, FiAccount.SalesPoint> {
        return HomeContactViewHolder(parent, this)
    }
}
