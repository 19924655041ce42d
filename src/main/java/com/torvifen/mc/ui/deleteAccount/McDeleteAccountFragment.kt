package com.torvifen.mc.ui.deleteAccount

import android.view.View
import com.jakewharton.rxbinding2.widget.textChanges
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_delete_account.*

class McDeleteAccountFragment: BaseFragment(R.layout.fragment_delete_account) {

    private val viewModel by lazy { getViewModel(DeleteAccountViewModel::class) }

    private val deleteSubject = PublishSubject.create<Any>()

    fun showLoading(loading: Boolean) {
        loadingSpinner.setLoading(loading)
        disablingView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        toolbar.setOnClickListener { navigator.goBack() }

        viewModel.getUsername()
            .subscribeOn(AppScheduler.IO)
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose {
                it.value?.let { usernameTextView.setText(it) }
            }

        //Match
        thenDispose(
            matchEditText.textChanges()
                .subscribe {
                    val userName = usernameTextView.text.toString()
                    deleteButton.isEnabled = it.length > 0 && it.toString() == userName
                }
        )

        deleteSubject.serialize()
            .observeOn(AppScheduler.main)
            .doOnNext { showLoading(true) }
            .observeOn(AppScheduler.IO)
            .flatMap { viewModel.deleteAccount() }
            .observeOn(AppScheduler.main)
            .doOnNext { showLoading(false)}
            .subscribeResultThenDispose {
                navigator.goTo(Screen.McScreen.AuthScreen.Welcome)
            }


        thenDispose(
            deleteButton.throttleClicks()
                .subscribe { showConfirmDialog() }
        )
    }

    private fun showConfirmDialog() {
        showConfirmDialog(title = getString(R.string.delete_account),
            onConfirm = { deleteSubject.onNext(Unit) })
    }
}
