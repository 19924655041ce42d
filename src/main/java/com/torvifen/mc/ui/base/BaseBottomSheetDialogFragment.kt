/*
 * Base for bottom-sheet dialogs that inflates the layout passed to the constructor and injects
 * dependencies in onCreate. View models come from the injected factory, scoped to this fragment,
 * its parent or a navigation graph. Rx subscriptions are added to one composite that is cleared on
 * each pause. Errors, snackbars and toasts are passed to the hosting BaseActivity, and are
 * silently dropped when the host is not one.
 */
package com.torvifen.mc.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvifen.mc.common.android.ViewModelFactory
import com.torvifen.mc.common.android.getInputMethodManager
import com.torvifen.mc.common.rxjava2.subscribeMcQuery
import com.torvifen.mc.common.rxjava2.subscribeMcResult
import com.torvifen.mc.common.rxjava2.subscribeMcViewState
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.reflect.KClass

abstract class BaseBottomSheetDialogFragment(@LayoutRes private val contentLayoutId: Int) : BottomSheetDialogFragment() {

    /**
     * Set only by the injection in onCreate, so the getViewModel helpers fail if called before
     * onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Cleared in onPause
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun hideKeyboard() {
        // Uses the activity's focused view, not this dialog's view; with no activity or no focus
        // nothing happens.
        val view = activity?.currentFocus
        if (view != null) {
            activity?.getInputMethodManager()?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so injected fields are not yet set during that call.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes attachToRoot false because the fragment machinery attaches the returned view
        // itself.
        return inflater.inflate(contentLayoutId, container, false)
    }

    override fun onPause() {
        // clear disposes everything but keeps the composite usable, so subscriptions made after
        // the next resume are still tracked.
        disposables.clear()
        super.onPause()
    }

    fun <V : ViewModel> getViewModel(modelClass: KClass<V>): V = ViewModelProvider(this, viewModelFactory).get(modelClass.java)

    /**
     * Falls back to this fragment's own store when there is no parent fragment.
     */
    fun <V : ViewModel> getParentViewModel(modelClass: KClass<V>): V = ViewModelProvider(parentFragment ?: this, viewModelFactory).get(modelClass.java)

    fun <V : ViewModel> getNavigationHostViewModel(
            @IdRes graphId: Int,
            modelClass: KClass<V>
    ): V {
        // The graph must be on the back stack; otherwise the navigation library throws.
        return ViewModelProvider(
                findNavController().getViewModelStoreOwner(graphId),
                viewModelFactory
        ).get(modelClass.java)
    }

    open fun onError(t: Throwable) {
        (activity as? BaseActivity)?.let { it.onMcError(t) }
    }


    /**
     * Errors go to onError by default.
     */
    fun <T> Observable<McQueryResult<T>>.subscribeQueryThenDispose(
            onError: (Throwable) -> Unit = ::onError,
            onNext: (List<T>) -> Unit = {}
    ) {
        subscribeMcQuery(onError, onNext).thenDispose()
    }

    fun <T> Observable<McResult<T>>.subscribeResultThenDispose(
            onError: (Throwable) -> Unit = ::onError,
            onNext: (T) -> Unit = {}
    ) {
        subscribeMcResult(onError, onNext).thenDispose()
    }

    fun <T> Observable<McViewStateResult<T>>.subscribeViewStateThenDispose(
            onError: (Throwable) -> Unit = ::onError,
            onNext: (T) -> Unit = {}
    ) {
        subscribeMcViewState(onError, onNext).thenDispose()
    }

    fun Disposable.thenDispose() {
        disposables.add(this)
    }

    fun showSnackBar(message: String, action: String? = null, listener: View.OnClickListener? = null) {
        // Needs a CoordinatorLayout with id baseCoordinatorLayout in this view; without it nothing
        // is shown.
        view
                ?.findViewById<CoordinatorLayout>(R.id.baseCoordinatorLayout)
                ?.let { snackBarContainer ->
                    (activity as? BaseActivity)?.apply {
                        // Inside apply this resolves to the activity's four-argument overload, not
                        // this method.
                        showSnackBar(snackBarContainer, message, action, listener)
                    }
                }
    }

    fun showToast(message: String) {
        (activity as? BaseActivity)?.apply {
            showToast(message)
        }
    }
}
