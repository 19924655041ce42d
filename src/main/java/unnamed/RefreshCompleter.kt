/*
 * Serves two roles, chosen by target and kind. As a future resolver, it reads a
 * ServiceConnectionHolder and, by connection state, either queues the completer, completes it or
 * throws. As a refresh listener, it starts a view model refresh on either a prepaid transactions
 * fragment or a products fragment. The resolver path ignores kind and the refresh path never
 * touches the holder, so target must fit whichever interface is called.
 */
package unnamed

import androidx.browser.trusted.TrustedWebActivityServiceConnection
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.fidelity.ui.credit.transaction.PrepaidAccountTransactionsFragment
import com.torvifen.mc.ui.products.products.ProductsFragment
import io.reactivex.disposables.Disposable

class RefreshCompleter(
    private val target: Any,
    private val kind: Int
) : CallbackToFutureAdapter.Resolver<TrustedWebActivityServiceConnection>,
    SwipeRefreshLayout.OnRefreshListener {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<TrustedWebActivityServiceConnection>): Any {
        target as ServiceConnectionHolder
        val holder = target
        // 0: awaiting connection, 1: connected, 2: disconnected, 3: failed
        when (holder.state) {
            // While the connection is still pending, the completer is kept in the holder's list to
            // be completed later.
            0 -> holder.completers.add(completer)

            1 -> {
                val service = holder.connection
                    ?: throw IllegalStateException("ConnectionHolder state is incorrect.")
                completer.set(service)
            }

            2 -> throw IllegalStateException("Service has been disconnected.")

            3 -> throw holder.exception

            else -> throw IllegalStateException("Connection state is invalid")
        }
        // The returned string is the future's debug tag and shows the state seen at attach time.
        return "ConnectionHolder, state = " + holder.state
    }

    override fun onRefresh() {
        when (kind) {
            // Only kind 1 refreshes prepaid transactions; every other kind treats target as a
            // ProductsFragment.
            1 -> (target as PrepaidAccountTransactionsFragment).viewModel.refresh()
            else -> {
                val fragment = target as ProductsFragment
                // The products refresh is subscribed here, with SubscribeConsumer(fragment, 8)
                // running on subscribe, and its disposable goes to thenDispose.
                val disposable: Disposable = fragment.viewModel.refresh()
                    .doOnSubscribe(SubscribeConsumer(fragment, 8))
                    .subscribe()
                fragment.thenDispose(disposable)
            }
        }
    }
}
