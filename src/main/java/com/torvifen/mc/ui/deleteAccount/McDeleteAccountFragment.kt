/*
 * Lets the user delete their account only after typing their username and confirming a dialog. On
 * each resume it loads the username, ties the delete button to the typed match, and chains button
 * click, confirm dialog, deleteSubject and the view model's delete call, ending on the Welcome
 * auth screen.
 */
package com.torvifen.mc.ui.deleteAccount

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding2.widget.textChanges
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_delete_account.*

class McDeleteAccountFragment: BaseFragment(R.layout.fragment_delete_account) {

    val viewModel by lazy { getViewModel(DeleteAccountViewModel::class) }

    private val deleteSubject = PublishSubject.create<Any>()

    // Also shows disablingView while loading, so it covers the screen during the delete.
    fun showLoading(loading: Boolean) {
        loadingSpinner.isLoading = loading
        disablingView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        toolbar.setOnClickListener { activity?.onBackPressed() }

        // A null username leaves the text view unchanged.
        viewModel.getUsername()
            .subscribeOn(AppScheduler.IO)
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose {
                it.value?.let { usernameTextView.setText(it) }
            }

        //Match
        matchEditText.textChanges()
            .subscribe {
                val userName = usernameTextView.text.toString()
                // The button is enabled only for a non-empty exact match. With username "ana",
                // typing "an" or "Ana" keeps it disabled and "ana" enables it. The length check
                // stops an empty field from matching an empty username.
                deleteButton.isEnabled = it.length > 0 && it.toString() == userName
            }
            .thenDispose()

        // serialize() turns the dialog callback's onNext calls into one sequential stream. Loading
        // is shown on the main thread, the delete runs on IO, and loading is hidden on the main
        // thread whatever the result holds. Each confirmation starts its own deleteAccount call.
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


        // Clicks only open the confirmation dialog; deletion starts from its OK button through
        // deleteSubject.
        deleteButton.throttleClicks()
            .subscribe { showConfirmDialog() }
            .thenDispose()
    }

    private fun showConfirmDialog() {
        showConfirmDialog(title = getString(R.string.delete_account),
            onConfirm = { deleteSubject.onNext(Unit) })
    }

    private fun showConfirmDialog(title: String, onConfirm: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setPositiveButton(R.string.common_ok) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.common_cancel, null)
            .show()
    }
}
