/*
 * One object serves either as a detail screen's swipe-refresh listener or as the subscribe step of
 * a location Observable. kind 0 refreshes news detail, and any other kind refreshes order details.
 * subscribe casts owner to LocationSubject whatever kind is.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.fidelity.ui.news.detail.NewsDetailFragment
import com.torvifen.mc.common.rxjava2.LocationSubject
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Refresh listener of the detail screens, and source of the last known location for [LocationSubject].
 */
internal class RefreshOrLocationSubscriber(private val kind: Int, private val owner: Any) : SwipeRefreshLayout.OnRefreshListener, ObservableOnSubscribe<Any> {
    override fun onRefresh() {
        when (kind) {
            0 -> (owner as NewsDetailFragment).viewModel.refresh()
            else -> {
                val fragment = owner as McOrderDetailsFragment

                // UiEventConsumer with code 9 runs when the refresh is subscribed, and the
                // disposable is passed to the fragment's thenDispose.
                val disposable = fragment.viewModel
                        .refresh()
                        .doOnSubscribe(UiEventConsumer(fragment, 9))
                        .subscribe()
                fragment.thenDispose(disposable)
            }
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val subject = owner as LocationSubject
        // Each outcome of the last-location task (success, failure or cancel) gets its own
        // listener holding the emitter and the subject.
        subject.locationClient.lastLocation
                .addOnSuccessListener(LocationSuccessListener(emitter, subject))
                .addOnFailureListener(LocationFailureListener(emitter, subject))
                .addOnCanceledListener(LocationCanceledListener(emitter, subject))
    }
}
