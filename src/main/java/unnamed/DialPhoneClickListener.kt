/*
 * Dialog button listener that always dismisses the dialog first, then starts a dial intent from
 * the fragment's activity.
 */
package unnamed

import android.content.DialogInterface

import com.torvifen.mc.common.android.getDialIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.CompositionItemFragment

class DialPhoneClickListener(private val salesPointDetails: McSalesPointDetails, private val fragment: CompositionItemFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // A null phone, or a fragment with no activity, skips dialing after the dismiss.
        salesPointDetails.phone?.let {
            fragment.activity?.startSafeActivity(getDialIntent(it))
        }
    }
}
