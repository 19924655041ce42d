package unnamed

import android.view.View
import com.torvifen.fidelity.ui.pointsProgram.list.PointProgramsFragment
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

internal class NavigationClickListener(private val fragment: BaseFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (fragment as PointProgramsFragment).activity?.onBackPressed()
            // Ask the order screen to show the table input.
            else -> (fragment as CreateOrderFragment).actions.onNext(CreateOrderFragment.Action.ShowInput.Table)
        }
    }
}
