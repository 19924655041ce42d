/*
 * Supplies points program rows to the list screen. Rows are matched across updates by program id
 * and compared by equals, new rows come from PointsProgramViewHolder, and applyItemChange rewrites
 * an existing row in place. The fragment observes its adapterEvents to open a program's detail
 * screen.
 */
package com.torvifen.fidelity.ui.pointsProgram.list

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fidelity.R
import com.torvifen.mc.common.displayShortDate
import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import unnamed.ItemClickListener
import java.math.RoundingMode

class PointsProgramsAdapter : BaseAdapter<PointsProgram, PointsProgram>() {

    override fun areItemsTheSame(oldItem: PointsProgram, newItem: PointsProgram) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PointsProgram, newItem: PointsProgram): Boolean = oldItem == newItem

    /**
     * Rebuilds every field from newItem without reading oldItem, so the row ends up as a fresh
     * bind would leave it, including a new click listener carrying newItem.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: PointsProgram, newItem: PointsProgram) {
        viewHolder.itemView.run {
            findViewById<Button>(R.id.detailsButton).setOnClickListener(ItemClickListener(this@PointsProgramsAdapter, newItem, 2))
            findViewById<TextView>(R.id.nameTextView).text = newItem.name
            val startDate = newItem.startDate
            val endDate = newItem.endDate
            // Same rule as PointsProgramViewHolder.bind: both dates are joined with " - ", a
            // single date stands alone, and no date gives null.
            val validityDescription: String? = when {
                startDate != null && endDate != null -> {
                    val startDateDescription = startDate.displayShortDate()
                    val endDateDescription = endDate.displayShortDate()
                    "$startDateDescription - $endDateDescription"
                }
                startDate != null -> {
                    startDate.displayShortDate()
                }
                endDate != null -> {
                    endDate.displayShortDate()
                }
                else -> null
            }
            findViewById<TextView>(R.id.validityTextView).text = validityDescription
            // The literal 0 matches the holder's zeroValue, so both paths show 12.75 as "12".
            findViewById<TextView>(R.id.amountTextView).text = newItem.amount?.setScale(0, RoundingMode.DOWN)?.toString() ?: "-"
        }
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<PointsProgram, PointsProgram> = PointsProgramViewHolder(parent, this)

}
