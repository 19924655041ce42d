/*
 * Shows the other menu and runs what each row asks for. On every resume it fetches the menu on the
 * IO scheduler and hands the list to the adapter on the main thread. It also subscribes to the
 * adapter's click events and turns each clicked feature into an Observable of McResult. Login and
 * logout run a view-model call and then navigate to the login screen. The terms and privacy links
 * open a browser, and every other feature goes to the subclass through onFeatureSelected.
 */
package com.torvifen.mc.ui.other

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.mc.common.android.getBrowserIntent
import com.torvifen.mc.common.android.init
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_other.*

abstract class McOtherFragment : BaseFragment(R.layout.fragment_other) {

    // Created on first use, in onResume or a click handler, rather than when the fragment is
    // constructed.
    private val viewModel by lazy { getViewModel(McOtherViewModel::class) }

    // One adapter lives as long as the fragment, and onViewCreated attaches this same instance to
    // each new RecyclerView.
    private val adapter = McOtherAdapter()

    // Subclass hook for each feature that onFeatureClick does not handle itself. Because clicks
    // are concatenated, the next click's action waits until this Observable completes.
    abstract fun onFeatureSelected(feature: OtherFeature): Observable<McResult<Unit>>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.init {
            adapter = this@McOtherFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    // The menu is fetched again on every resume, so changes made on other screens show up when the
    // user returns.
    override fun onResume() {
        super.onResume()
        viewModel.getOtherMenu()
            .subscribeOn(AppScheduler.IO)
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { adapter.updateItems(it) }
        // concatMap subscribes to one click's action only after the previous one completes.
        // Actions therefore run in click order, and an action that never completes holds back
        // every later click.
        adapter.adapterEvents
            .concatMap { feature -> onFeatureClick(feature) }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose()
    }

    // observeOn(main) comes before successConcatMap so that navigateToLogin runs on the main
    // thread. Both link features open their own url in the same way.
    private fun onFeatureClick(feature: OtherFeature): Observable<McResult<Unit>> =
        when (feature) {
            is OtherFeature.Login -> viewModel.clearTryIt().observeOn(AppScheduler.main)
                .successConcatMap { fromCallableResult { navigator.navigateToLogin() } }
            is OtherFeature.Logout -> viewModel.logout().observeOn(AppScheduler.main)
                .successConcatMap { fromCallableResult { navigator.navigateToLogin() } }
            is OtherFeature.LinkTos -> openLink(feature.url)
            is OtherFeature.LinkPrivacy -> openLink(feature.url)
            else -> onFeatureSelected(feature)
        }

    // Runs on the main scheduler. If the fragment has no activity, nothing opens but Unit is still
    // returned as the result.
    private fun openLink(url: String): Observable<McResult<Unit>> =
        fromCallableResult(AppScheduler.main) { activity?.startSafeActivity(getBrowserIntent(url)); Unit }
}
