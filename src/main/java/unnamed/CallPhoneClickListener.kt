/*
 * Handles a dialog button press by closing the dialog and then, if the sales point has a phone
 * number, starting a dial intent through startSafeActivity from the fragment's activity.
 */
package unnamed

import android.content.DialogInterface
import com.torvifen.mc.common.android.getDialIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemFragment

class CallPhoneClickListener(
    private val salesPointDetails: McSalesPointDetails,
    private val fragment: BaseItemFragment,
    ) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Dismissing first closes the dialog even when there is no phone number or no activity.
        dialog.dismiss()
        salesPointDetails.phone?.let { phone ->
            fragment.activity?.startSafeActivity(getDialIntent(phone))
        }
    }
}
