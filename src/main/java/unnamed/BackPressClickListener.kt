/*
 * Routes a view click to the host activity's back navigation, casting the stored fragment to one
 * of three fragment types picked by the integer given at construction.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.news.NewsFragment
import com.torvifen.fidelity.ui.pointsProgram.detail.PointsProgramDetailFragment
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment

/** Back-navigation click listener shared by several fragments; [kind] selects the fragment type. */
internal class BackPressClickListener(private val fragment: BaseFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kind 0 needs a NewsFragment, 1 a PointsProgramDetailFragment and any other value an
        // OtherDestinationFragment; a detached fragment with no activity ignores the click.
        when (kind) {
            0 -> (fragment as NewsFragment).activity?.onBackPressed()
            1 -> (fragment as PointsProgramDetailFragment).activity?.onBackPressed()
            else -> (fragment as OtherDestinationFragment).activity?.onBackPressed()
        }
    }
}
