package unnamed

import android.view.View
import com.torvifen.mc.ui.createOrder.paymentType.PaymentTypeAdapter
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderPaymentType

// a payment type the customer's credit does not cover can't be chosen
class ClickHandler2(private val item: Any, private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val paymentType = item as CreateOrderPaymentType
        if (!paymentType.insufficientCredit) (target as PaymentTypeAdapter).onNext(paymentType)
    }
}
