/*
 * Gives app fragments a shared base: the constructor supplies the layout, Dagger injects a
 * navigator and a ViewModelFactory, and every ViewModel lookup goes through that factory. Rx
 * subscriptions made with the subscribe…ThenDispose helpers or thenDispose go into one
 * CompositeDisposable, which onPause empties. Errors default to onError, which hands them to the
 * host BaseActivity, and snack bars and toasts are routed through that same activity.
 */
package com.torvifen.mc.ui.base

import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.torvifen.mc.common.android.ViewModelFactory
import com.torvifen.mc.common.android.getInputMethodManager
import com.torvifen.mc.common.rxjava2.subscribeMcQuery
import com.torvifen.mc.common.rxjava2.subscribeMcResult
import com.torvifen.mc.common.rxjava2.subscribeMcViewState
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.navigator.INavigator
import dagger.android.support.DaggerFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.reflect.KClass

abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : DaggerFragment(contentLayoutId) {

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    //Disposables

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Each helper's default onError is this fragment's onError, so failures reach the activity's
     * error handling unless a caller passes its own handler.
     */
    fun <T> Observable<McQueryResult<T>>.subscribeQueryThenDispose(
        onError: (Throwable) -> Unit = ::onError,
        onNext: (List<T>) -> Unit = {}
    ) = this.subscribeMcQuery(onError, onNext).thenDispose()

    fun <T> Observable<McResult<T>>.subscribeResultThenDispose(
        onError: (Throwable) -> Unit = ::onError,
        onNext: (T) -> Unit = {}
    ) = this.subscribeMcResult(onError, onNext).thenDispose()

    fun <T> Observable<McViewStateResult<T>>.subscribeViewStateThenDispose(
        onError: (Throwable) -> Unit = ::onError,
        onNext: (T) -> Unit = {}
    ) = this.subscribeMcViewState(onError, onNext).thenDispose()

    /**
     * All collected subscriptions are disposed together at the next onPause.
     */
    fun Disposable.thenDispose() {
        disposables.add(this)
    }

    //Navigation

    @MainThread
    fun <V : ViewModel> getNavigationHostViewModel(
        @IdRes graphId: Int,
        modelClass: KClass<V>
    ): V {
        // Scopes the ViewModel to the nav graph's back stack entry, so fragments inside graphId
        // share one instance; the graph must be on the back stack.
        return ViewModelProvider(
            findNavController().getViewModelStoreOwner(graphId),
            viewModelFactory
        ).get(modelClass.java)
    }

    @MainThread
    fun safeActionCall(directions: NavDirections) {
        // Navigates only when the current destination knows the action. For example, a second tap
        // after the first tap has already moved on is ignored instead of throwing.
        if (findNavController().currentDestination?.getAction(directions.actionId) != null) findNavController().navigate(directions)
    }

    //ViewModels

    @MainThread
    fun <V : ViewModel> getViewModel(modelClass: KClass<V>): V =
        ViewModelProvider(this, viewModelFactory).get(modelClass.java)

    /**
     * With no parent fragment, this falls back to this fragment's own store, the same as
     * getViewModel.
     */
    @MainThread
    fun <V : ViewModel> getParentViewModel(modelClass: KClass<V>): V =
        ViewModelProvider(parentFragment ?: this, viewModelFactory).get(modelClass.java)

    //Keyboard

    @MainThread
    fun hideKeyboard() {
        // Nothing happens when no view has focus or the fragment has no activity.
        activity?.currentFocus?.let { view ->
            activity?.getInputMethodManager()?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    //Lifecycle

    override fun onPause() {
        // clear disposes every subscription but keeps the container usable, so thenDispose still
        // works for subscriptions made after the fragment resumes.
        disposables.clear()
        super.onPause()
    }

    //Error/SnackBar/Toast

    @CallSuper
    @MainThread
    open fun onError(t: Throwable) {
        (activity as? BaseActivity)?.onMcError(t)
    }

    fun showSnackBar(
        message: String,
        action: String? = null,
        listener: View.OnClickListener? = null
    ) {
        // Needs a baseCoordinatorLayout inside this fragment's view. If there is none, or the view
        // does not exist yet, nothing is shown.
        view?.findViewById<CoordinatorLayout>(R.id.baseCoordinatorLayout)?.let {
            (activity as? BaseActivity)?.showSnackBar(it, message, action, listener)
        }
    }

    fun showToast(message: String) {
        (activity as? BaseActivity)?.showToast(message)
    }
}
