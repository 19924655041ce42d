/*
 * Turns a swipe-to-refresh gesture into a refresh call on the detail fragment's view model.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.fidelity.ui.pointsProgram.detail.PointsProgramDetailFragment

class PointsProgramRefreshListener(private val fragment: PointsProgramDetailFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.viewModel.refresh()
}
