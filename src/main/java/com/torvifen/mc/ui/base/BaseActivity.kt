package com.torvifen.mc.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.torvifen.mc.common.android.ViewModelFactory
import com.torvifen.mc.common.android.getInputMethodManager
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.subscribeMcQuery
import com.torvifen.mc.common.rxjava2.subscribeMcResult
import com.torvifen.mc.common.rxjava2.subscribeMcViewState
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.navigator.INavigator
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Base Activity class to handle the common aspect of Activity behaviour
 * - It supports Dagger
 * - it keeps reference to the disposables to dispose them automatically when the activity is paused
 */
abstract class BaseActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var navigator: INavigator
    @Suppress("MemberVisibilityCanBePrivate")
    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Cleared, not disposed, in onPause so it can take new subscriptions after the next onResume.
     */
    private val disposables = CompositeDisposable()

    private val leaveAppSubject = PublishSubject.create<Boolean>()

    /**
     * Kept only so onPause can cancel toasts that are still visible.
     */
    private val toasts = mutableListOf<Toast>()

    /**
     * Messages of snackbars on screen, used to avoid stacking duplicates of the same text.
     */
    private val snackBars = mutableListOf<String>()

    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { leaveAppSubject.onNext(true) }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }
    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    fun <V : ViewModel> getViewModel(modelClass: KClass<V>): V {
        return ViewModelProvider(this, viewModelFactory).get(modelClass.java)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Called when the Activity moves from RESUMED to PAUSED
     */
    override fun onPause() {
        // dispose the Rx subscriptions
        disposables.clear()
        // close the Toasts, if still present
        toasts.forEach { it.cancel() }
        toasts.clear()
        // forget the shown snackbars
        snackBars.clear()
        super.onPause()
    }
    /**
     * Called when the Activity moves from PAUSED to RESUMED.
     */
    override fun onResume() {

        super.onResume()
        snackBars.clear()
        // Re-armed on each resume, since a confirmed exit below disables it.
        onBackPressedCallback.isEnabled = true
        // a second back press shortly after the previous one goes back for real
        leaveAppSubject
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AppScheduler.main)
            .doOnNext { showToast(getString(R.string.press_back_again_to_exit)) }
            .timeInterval(TimeUnit.MILLISECONDS)
            .skip(1)
            .filter { pair -> pair.time() < 300 }
            .subscribe {
                // Disabled first so the re-dispatched press reaches the next handler instead of
                // looping back here.
                onBackPressedCallback.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
            .thenDispose()
        // Runs on every resume; handleIntent removes the extras, so a notification is handled
        // once.
        handleIntent(intent)
    }
    open fun onError(t: Throwable) { onMcError(t) }
    fun showSnackBar(
        coordinatorLayout: CoordinatorLayout,
        message: String,
        action: String? = null,
        listener: View.OnClickListener? = null,
    ) {
        // A message counts as shown only from onShown until onDismissed, so two calls before the
        // first appears both pass.
        if (!snackBars.contains(message)) {
            val snack = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG)
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        snackBars.remove(message)
                    }

                    override fun onShown(sb: Snackbar?) {
                        super.onShown(sb)
                        if (!snackBars.contains(message)) {
                            snackBars.add(message)
                        }
                    }
                })


            // The action is added only when both its label and listener are given.
            if (action != null  && listener != null) {

                snack.setAction(action,listener)
            }

            snack.show()
        }
    }

    fun showToast(text: String) {
        val toast = Toast.makeText(this, text, Toast.LENGTH_SHORT)
        toasts.add(toast)
        toast.show()
    }

    fun showSnackBar(message: String, action: String? = null, listener: View.OnClickListener? = null) {
        // Does nothing when the layout has no baseCoordinatorLayout.
        findViewById<CoordinatorLayout>(R.id.baseCoordinatorLayout)?.let {
            showSnackBar(
                it, message,
                action = action, listener = listener

            )
        }
    }
    /**
     * At most one of these runs per intent; see handleIntent for the priority.
     */
    abstract fun onCommunicationNotification(communicationId: Long)
    abstract fun onOrderNotification(orderId: String)
    abstract fun onTransactionNotification()

    /**
     * Priority is transaction, then communication, then order. A COMMUNICATION_ID that is not a
     * number is ignored, so ORDER_ID is checked next.
     */
    private fun handleIntent(intent: Intent?) {
        // Check intent and returns if null
        intent ?: return

        // Launched from history: drop the notification extras of the original intent
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            this.intent.removeExtra("TRANSACTION")
            this.intent.removeExtra("COMMUNICATION_ID")
            this.intent.removeExtra("ORDER_ID")
        }
        // Read the notification extras and consume them
        val extraTransaction = intent.hasExtra("TRANSACTION")
        val extraCommunicationId = intent.getStringExtra("COMMUNICATION_ID")?.toLongOrNull()
        val extraOrderId = intent.getStringExtra("ORDER_ID")
        // Removed so the next onResume, which passes the same intent, does not fire the callback
        // again.
        intent.removeExtra("TRANSACTION")
        intent.removeExtra("COMMUNICATION_ID")
        intent.removeExtra("ORDER_ID")
        when {
            extraTransaction -> onTransactionNotification()
            extraCommunicationId != null -> onCommunicationNotification(extraCommunicationId)
            extraOrderId != null -> onOrderNotification(extraOrderId)
        }
    }

    fun hideKeyboard() {
        currentFocus?.let { view ->
            getInputMethodManager(this)?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Subscribe the given [Observable] and automatically dispose the result in [BaseActivity.onPause]
     * @param onError The consumer of errors. Default behaviour would call the [BaseActivity.onError]
     * @param onNext The consumer of the results. Default implementation does nothing
     */
    fun <T> Observable<McResult<T>>.subscribeResultThenDispose(
        onError: (Throwable) -> Unit = this@BaseActivity::onError,
        onNext: (T) -> Unit = {}
    ) = subscribeMcResult(onError, onNext).thenDispose()

    /**
     * Subscribe the given [Observable] and automatically dispose the result in [BaseActivity.onPause]
     * @param onError The consumer of errors. Default behaviour would call the [BaseActivity.onError]
     * @param onNext The consumer of the view states. Default implementation does nothing
     */
    fun <T> Observable<McViewStateResult<T>>.subscribeViewStateThenDispose(
        onError: (Throwable) -> Unit = this@BaseActivity::onError,
        onNext: (T) -> Unit = {}
    ) = subscribeMcViewState(onError, onNext).thenDispose()

    /**
     * Subscribe the given [Observable] and automatically dispose the result in [BaseActivity.onPause]
     * @param onError The consumer of errors. Default behaviour would call the [BaseActivity.onError]
     * @param onNext The consumer of the query results. Default implementation does nothing
     */
    fun <T> Observable<McQueryResult<T>>.subscribeQueryThenDispose(
        onError: (Throwable) -> Unit = this@BaseActivity::onError,
        onNext: (List<T>) -> Unit = {}
    ) = subscribeMcQuery(onError, onNext).thenDispose()

    /**
     * The subscription lives until the next onPause.
     */
    fun Disposable.thenDispose() {
        disposables.add(this)
    }
}
