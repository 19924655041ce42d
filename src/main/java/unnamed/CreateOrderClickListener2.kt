/*
 * Turns a view click into a show-input action on the create-order fragment's action subject.
 */
package unnamed

import android.view.View
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

class CreateOrderClickListener2(private val fragment: CreateOrderFragment, private val _code: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Code 0 requests the payment-type input, and every other code requests the address input.
        when (_code) {
            0 -> fragment.actionSubject.onNext(CreateOrderFragment.Action.ShowInput.PaymentType)
            else -> fragment.actionSubject.onNext(CreateOrderFragment.Action.ShowInput.Address)
        }
    }
}
