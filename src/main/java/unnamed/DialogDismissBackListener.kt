/*
 * Click listener that closes the dialog and then asks the fragment's activity, if still attached,
 * to go back.
 */
package unnamed

import android.content.DialogInterface
import com.torvifen.mc.ui.itemDetail.baseItem.BaseItemFragment

class DialogDismissBackListener(private val fragment: BaseItemFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        fragment.activity?.onBackPressed()
    }
}
