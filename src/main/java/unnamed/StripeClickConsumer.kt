package unnamed

import com.torvifen.mc.ui.stripe.StripeFragment
import io.reactivex.functions.Consumer

// a click on the payment method field opens Stripe's payment method selection, unless Stripe failed to start
class StripeClickConsumer(private val target: Any, private val kind: Int) : Consumer<Unit> {
    override fun accept(ignore: Unit) = (target as StripeFragment).run {
        initError?.let { onError(it) } ?: showPaymentMethodSelection()
    }
}
