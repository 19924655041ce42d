/*
 * A base dialog for picking from a list. Subclasses supply the title, the actions for an item or
 * the button, and optionally what happens on other dismissals. onResume sends button clicks and
 * adapter events through the subclass's Observable and dismisses on the result. The onBackPressed
 * flag tells dismiss whether the close came from one of those actions.
 */
package com.torvifen.mc.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.mc.common.android.DividerItemDecorator
import com.torvifen.mc.common.android.view.MaxHeightRecyclerView
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseDialogFragment
import io.reactivex.Observable

abstract class SelectionDialog<ITEM>(val adapter: BaseAdapter<ITEM, ITEM>) : BaseDialogFragment(R.layout.dialog_selection) {

    /**
     * Set to false just before an item or button action, so the dismiss that follows skips
     * onBackPressedDismiss. While it is true, any dismiss call goes through onBackPressedDismiss
     * first.
     */
    var onBackPressed = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.textView).text = dialogTitle()
        requireView().findViewById<MaxHeightRecyclerView>(R.id.recyclerView).let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(DividerItemDecorator(it.context))
        }
    }

    abstract fun onItemSelected(item: ITEM): Observable<McResult<Unit>>

    /**
     * By default it emits a single Unit result, so a plain dismissal closes at once.
     */
    open fun onBackPressedDismiss(): Observable<McResult<Unit>> = justResult(Unit)

    abstract fun dialogTitle(): String
    abstract fun onPositiveButtonClick(): Observable<McResult<Unit>>

    override fun onResume() {
        super.onResume()
        // Example: tapping the button sets the flag to false and runs onPositiveButtonClick. Its
        // result then reaches dismiss() on the main thread, which closes the dialog directly.
        requireView().findViewById<View>(R.id.button)
            .throttleClicks()
            .doOnNext { onBackPressed = false }
            .flatMap { onPositiveButtonClick() }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { dismiss() }

        adapter.adapterEvents
            .doOnNext { onBackPressed = false }
            .flatMap { onItemSelected(it) }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { dismiss() }
    }

    override fun dismiss() {
        // Here the real dismissal waits until onBackPressedDismiss emits on the main thread, and
        // the dialog stays open until then.
        if (onBackPressed) onBackPressedDismiss().observeOn(AppScheduler.main).subscribeResultThenDispose { super.dismiss() }
        else super.dismiss()
    }
}
