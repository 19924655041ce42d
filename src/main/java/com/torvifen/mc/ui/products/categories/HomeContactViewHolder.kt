/*
 * Fills one row of the simple sales point layout from a SalesPoint. The second text line depends
 * on the subtype, showing the city, the email or the phone number. Because the when is an
 * expression with no else, a new subtype will not compile until it is handled here.
 */
package com.torvifen.mc.ui.products.categories

import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.torvifen.mc.common.android.view.PlaceholderImageView
import com.torvifen.mc.core.R
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import unnamed.ItemClickListener6

class HomeContactViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<FiAccount.SalesPoint>)
  : BaseItemViewHolder<FiAccount.SalesPoint, FiAccount.SalesPoint>(parent, R.layout.item_sales_point_simple, adapterSubject) {

  override fun bind(item: FiAccount.SalesPoint, position: Int) {
    itemView.findViewById<TextView>(R.id.nameTextView).text = item.salesPointName
    itemView.findViewById<TextView>(R.id.addressTextView).text = when (item) {
      is FiAccount.SalesPoint.City -> item.city
      is FiAccount.SalesPoint.Email -> item.email
      is FiAccount.SalesPoint.Phone -> item.phoneNumber
    }
    itemView.findViewById<PlaceholderImageView>(R.id.placeholderImageView).loadUrl(item.imgUrl)
    // The listener is rebuilt on every bind, so a recycled row never keeps the previous item.
    itemView.findViewById<MaterialCardView>(R.id.materialCardView).setOnClickListener(
      ItemClickListener6(this, item, 1)
    )
  }
}
