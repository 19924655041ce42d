/*
 * Listener for swipe-to-refresh and filter for pagination inputs. A swipe always refreshes the
 * MyIdFragment view model, whatever the kind. The filter, depending on kind, either blocks
 * pagination inputs while loading or passes values only while a flag is false.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.fidelity.ui.myId.MyIdFragment
import com.torvifen.mc.common.pagination.Input
import com.torvifen.mc.common.pagination.Pagination
import io.reactivex.functions.Predicate
import java.util.concurrent.atomic.AtomicBoolean

internal class PaginationRefreshHandler(private val target: Any, private val kind: Int) :
    SwipeRefreshLayout.OnRefreshListener, Predicate<Any> {
    override fun onRefresh() {
        (target as MyIdFragment).run {
            viewModel.refresh()
        }
    }

    override fun test(it: Any): Boolean = when (kind) {
        1 -> (target as Pagination<*, *>).run {
            // Every input is dropped while loading; a next-page input is also dropped once the
            // current state is marked completed.
            when (it as Input) {
                is Input.Filter -> !isLoading()
                is Input.NextPage -> !isLoading() && !currentState().completed
                is Input.Refresh -> !isLoading()
            }
        }
        else -> !(target as AtomicBoolean).get()
    }
}
