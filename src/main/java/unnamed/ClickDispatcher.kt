/*
 * Dispatches a view click to one of four actions chosen by an integer, with an untyped target and
 * payload whose concrete types depend on that integer. Two branches launch an external intent from
 * a fragment's activity, and two pass a list item to a view holder's onNext.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.mc.common.android.getBrowserIntent
import com.torvifen.mc.common.android.getEmailIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.ui.createOrder.paymentType.DeliveryTypeViewHolder
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderPaymentType
import com.torvifen.mc.ui.other.viewHolder.LoginItemViewHolder
import com.torvifen.mc.ui.salesPointDetail.McSalesPointDetailFragment

/** Click listener shared by several screens; [kind] selects the action to run. */
internal class ClickDispatcher(private val target: Any, private val payload: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as HomeFragment
                // The payload string goes to getBrowserIntent and is launched through
                // startSafeActivity, and nothing happens while the fragment has no activity.
                val number = payload as String
                fragment.activity?.startSafeActivity(getBrowserIntent(number))
            }
            1 -> {
                val item = target as CreateOrderPaymentType
                val holder = payload as DeliveryTypeViewHolder
                // The click is swallowed when insufficientCredit is set, so the holder only
                // advances when that flag is false.
                if (!item.insufficientCredit) {
                    holder.onNext(item)
                }
            }
            2 -> {
                val holder = target as LoginItemViewHolder
                val item = payload as OtherFeature
                holder.onNext(item)
            }
            else -> {
                // Any kind other than 0 to 2 lands here, so the target must then be a
                // McSalesPointDetailFragment and the payload an email string.
                val fragment = target as McSalesPointDetailFragment
                val email = payload as String
                fragment.activity?.startSafeActivity(getEmailIntent(email))
            }
        }
    }
}
