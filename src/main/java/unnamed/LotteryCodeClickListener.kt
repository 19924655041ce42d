package unnamed

import android.view.View
import com.torvifen.mc.ui.stripe.StripeFragment

// the toolbar's navigation goes back like the back key, through the fragment's leave dialog
class LotteryCodeClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    /**
     * The target must be a StripeFragment. When no activity is attached, the click does nothing.
     */
    override fun onClick(v: View) {
        (target as StripeFragment).activity?.onBackPressed()
    }
}
