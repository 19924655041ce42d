/*
 * Click handler that pushes a show-input action onto the fragment's action subject, with the
 * action chosen by kind.
 */
package unnamed

import android.view.View
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

class CreateOrderClickListener(
    private val fragment: CreateOrderFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {

        // Kind 0 shows the delivery type input; any other value, not only 1, shows the other
        // destination input.
        when (kind) {
            0 -> fragment.actionSubject.onNext(CreateOrderFragment.Action.ShowInput.DeliveryType)
            else -> fragment.actionSubject.onNext(CreateOrderFragment.Action.ShowInput.OtherDestination)
        }

    }
}
