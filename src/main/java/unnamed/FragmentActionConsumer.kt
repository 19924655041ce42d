/*
 * RxJava consumer that acts on a target chosen by kind: it sets a progress bar's secondary
 * progress, goes back from the order-detail screen, or navigates to the order list.
 */
package unnamed

import android.widget.ProgressBar
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.stripe.StripeFragment
import io.reactivex.functions.Consumer

class FragmentActionConsumer(
    private val target: Any,
    private val kind: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val progress = target as ProgressBar
                // The value must be an Int here, or the cast throws.
                progress.secondaryProgress = value as Int
            }
            1 -> {
                val fragment = target as com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
                // The cast requires a Unit value; any other value throws ClassCastException before
                // the back press.
                value as Unit
                fragment.activity?.onBackPressed()
            }
            else -> {
                val fragment = target as StripeFragment
                fragment.navigator.navigateToOrderList()
            }
        }
    }
}
