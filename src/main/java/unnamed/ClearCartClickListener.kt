/*
 * A dialog button listener that asks its owner to clear the cart of one sales point and then
 * closes the dialog, whichever button was pressed.
 */
package unnamed

import android.content.DialogInterface
import com.torvifen.mc.ui.products.categories.ChangeSalesPointDialogAbstract

class ClearCartClickListener(
    private val owner: ChangeSalesPointDialogAbstract,
    private val salesPointId: Long
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        owner.clearCart(salesPointId)
        di.dismiss()
    }
}
