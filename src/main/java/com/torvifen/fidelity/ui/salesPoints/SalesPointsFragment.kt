/*
 * Shows a list of sales points, lets the user select one, open its details and save the
 * configuration, while subclasses supply the navigation target, the completion callback and two
 * display flags. onViewCreated runs before onResume and must do so, because it assigns viewModel
 * and attaches the adapter. onResume wires the streams: a refresh, the view state that fills the
 * list and hides the loading overlay, adapter events, the proceed button and pull-to-refresh.
 * Runtime permission requests made by the repository go through permissionSubject, which is
 * answered from onRequestPermissionsResult.
 */
package com.torvifen.fidelity.ui.salesPoints

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.fidelity.R
import com.torvifen.mc.common.android.init
import com.torvifen.mc.common.android.updateItems
import com.torvifen.mc.common.android.view.RefreshSpinner
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.PermissionSubject
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.onClickResult
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.mc.Permission
import com.torvifen.mc.model.mc.Permissions
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import unnamed.DialogClickListener5
import unnamed.NotifiedStateUpdater
import unnamed.SelectSalesPointUpdate

abstract class SalesPointsFragment : BaseFragment(R.layout.fragment_sales_points) {

    /**
     * Chooses the toolbar title in onViewCreated: true gives the generic title, false the fidelity
     * title.
     */
    protected val useDefaultTitle: Boolean = true

    /**
     * Requests permissions through this fragment; its answers only arrive because
     * onRequestPermissionsResult forwards them.
     */
    private val permissionSubject: PermissionSubject = PermissionSubject(this)

    private val adapter: SalesPointsAdapter = SalesPointsAdapter()
    /**
     * Assigned in onViewCreated; onResume reads it, so any use before onViewCreated throws.
     */
    lateinit var viewModel: SalesPointsViewModel

    /**
     * Called for each Details event from the adapter to build the navigation target for that id.
     */
    abstract fun getSalesPointsDetailDirection(salesPointId: Long): NavDirections
    /**
     * Called only when configuration returns Right(AuthState.MAIN).
     */
    abstract fun onConfigurationSaved()
    abstract val navigationBackVisible: Boolean
    /**
     * True labels the button "proceed", false labels it "save".
     */
    abstract val isAuthNavigation: Boolean

    /**
     * The visible disabling view blocks touches while the spinner runs; stopLoading undoes both
     * and runs when a view state arrives or a proceed click finishes.
     */
    fun startLoading() {
        requireView().findViewById<View>(R.id.disablingView).visibility = View.VISIBLE
        requireView().findViewById<RefreshSpinner>(R.id.loadingSpinner).isRefreshing = true
    }

    fun stopLoading() {
        requireView().findViewById<View>(R.id.disablingView).visibility = View.GONE
        requireView().findViewById<RefreshSpinner>(R.id.loadingSpinner).isRefreshing = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The super call happens only when the permission subject did not handle this request.
        if (!permissionSubject.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()

        // The overlay stays up until the first view state is emitted below.
        startLoading()

        // Only the refresh's completion is used here; the list changes through the view-state
        // stream.
        viewModel.refresh()
            .subscribeResultThenDispose()
        // The stream updates views, so it is observed on the main scheduler.
        viewModel.getViewState(::permissionSource)
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose(onNext = {
                requireView().findViewById<RecyclerView>(R.id.recyclerView).updateItems(it.salesPoints)
                requireView().findViewById<View>(R.id.selectedSalesPointTextView).visibility =
                    if (it.showSelectedSalesPoint) View.VISIBLE else View.GONE
                requireView().findViewById<TextView>(R.id.selectedSalesPointTextView).text =
                    it.selectedSalesPoint
                stopLoading()
            })

        // Each adapter event becomes an observable: Notification and Selected pass a reducer to
        // the view model, and Details navigates on the main scheduler.
        adapter.adapterEvents
            .flatMap {
                when (it) {
                    is SalesPointsAdapter.Event.Notification -> viewModel.updateViewState(NotifiedStateUpdater(it))
                    is SalesPointsAdapter.Event.Details -> fromCallableResult(AppScheduler.main) {
                        val direction = getSalesPointsDetailDirection(it.salesPointId)
                        findNavController().navigate(direction)
                    }
                    is SalesPointsAdapter.Event.Selected -> viewModel.updateViewState(SelectSalesPointUpdate(it))
                }
            }
            .subscribeResultThenDispose()

        // Each click runs configureSalesPoints with startLoading before it and stopLoading after
        // it, then hands the result to onConfigurationResult.
        requireView().findViewById<View>(R.id.buttonProceed)
            .onClickResult(
                viewModel::configureSalesPoints,
                ::startLoading,
                ::stopLoading
            )
            .subscribeResultThenDispose(onNext = {
                onConfigurationResult(it)
            })

        requireView().findViewById<RefreshSpinner>(R.id.loadingSpinner).setOnRefreshListener {
            // Pull-to-refresh clears the spinner in doAfterTerminate, so it stops on success and
            // on error alike.
            viewModel.refresh()
                .doAfterTerminate { (requireView().findViewById<RefreshSpinner>(R.id.loadingSpinner)).isRefreshing = false }
                .subscribeResultThenDispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findNavController()
        // This must come before onResume, which reads viewModel.
        viewModel = getViewModel(SalesPointsViewModel::class)

        // Without the back flag the toolbar has no icon and no up navigation.
        if (navigationBackVisible) {
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).title =
            if (useDefaultTitle) getString(R.string.sales_point_fragment_title) else getString(
                R.string.sales_point_fragment_title_fidelity
            )
        requireView().findViewById<Button>(R.id.buttonProceed).text =
            if (isAuthNavigation) getString(R.string.common_proceed) else getString(R.string.common_save)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).init {
            adapter = this@SalesPointsFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Passed to the view model as a function, so the repository can ask for permissions without
     * holding the fragment.
     */
    private fun permissionSource(permissions: List<Permission.Requested>): Observable<McResult<Permissions>> =
        permissionSubject.requestPermissions(permissions)

    /**
     * Right carries the auth state and Left a validation failure. For example, Right(MAIN) calls
     * onConfigurationSaved, any other Right shows an invalid-configuration dialog,
     * Left(CLEAR_CART) shows a dialog whose OK goes to DialogClickListener5, and the two selection
     * failures show a snack bar.
     */
    fun onConfigurationResult(result: Either<FiSalesPointValidation, AuthState>): Unit = when (result) {
        is Either.Right -> {
            when (result.value) {
                AuthState.MAIN -> onConfigurationSaved()
                else -> MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.sales_point_invalid_configuration_title))
                    .setMessage(getString(R.string.sales_point_invalid_configuration_message))
                    .setPositiveButton(getString(R.string.common_ok)) { _, _ -> }
                    .show()
            }
            // Gives the branch a Unit value so the whole when matches the declared return type.
            Unit
        }
        is Either.Left -> {
            when (result.value) {
                FiSalesPointValidation.CLEAR_CART -> {
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(getString(R.string.sales_point_clear_cart_title))
                        .setMessage(getString(R.string.sales_point_clear_cart_message))
                        .setPositiveButton(getString(R.string.common_ok), DialogClickListener5(this, 0))
                        .show()
                }
                FiSalesPointValidation.NO_MOBILE_COMMERCE_SALES_POINT_SELECTED -> {
                    showSnackBar(getString(R.string.sales_point_select_one))
                }
                FiSalesPointValidation.NO_SALES_POINT_AVAILABLE -> {
                    showSnackBar(getString(R.string.sales_point_no_sales_points_available_title))
                }
                else -> {
                    //Nothing TODO
                }
            }
            Unit
        }
    }
}
