/*
 * Binds one points program row: a click listener on the details button, the name, a validity line
 * built from whichever dates are set, and the amount as a whole number.
 * PointsProgramsAdapter.applyItemChange repeats these steps for rows updated in place.
 */
package com.torvifen.fidelity.ui.pointsProgram.list

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import java.math.RoundingMode
import com.torvifen.fidelity.R
import com.torvifen.mc.common.displayShortDate
import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import unnamed.ClickActionListener

class PointsProgramViewHolder(parent: ViewGroup, adapter: ISubjectAdapter<PointsProgram>) : BaseItemViewHolder<PointsProgram, PointsProgram>(parent, R.layout.item_points_program, adapter) {

    companion object {
        private const val zeroValue = 0
    }

    override fun bind(item: PointsProgram, position: Int) {
        itemView.findViewById<Button>(R.id.detailsButton).setOnClickListener(ClickActionListener(this, item, 1))
        itemView.findViewById<TextView>(R.id.nameTextView).text = item.name
        val startDate = item.startDate
        val endDate = item.endDate
        // With both dates the line is "start - end". A single date is shown alone, with nothing to
        // say whether it is the start or the end. With neither, the value is null and the TextView
        // is left empty.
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
        itemView.findViewById<TextView>(R.id.validityTextView).text = validityDescription
        // RoundingMode.DOWN drops the fraction toward zero, so 12.75 shows "12" and -3.9 shows
        // "-3". A null amount shows "-".
        itemView.findViewById<TextView>(R.id.amountTextView).text = item.amount?.setScale(zeroValue, RoundingMode.DOWN)?.toString() ?: "-"

    }

}
