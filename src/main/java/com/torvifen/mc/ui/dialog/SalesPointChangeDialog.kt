/*
 * A bottom sheet that lists entries through a HomeContactsAdapter and closes as soon as the
 * adapter emits any event. The adapter is a field, so it is created once with the fragment and
 * attached to the RecyclerView each time the view is created.
 */
package com.torvifen.mc.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseBottomSheetDialogFragment
import com.torvifen.mc.ui.products.categories.CategoriesViewModel
import com.torvifen.mc.ui.products.categories.HomeContactsAdapter
import kotlinx.android.synthetic.main.dialog_sales_point_change.*

class SalesPointChangeDialog: BaseBottomSheetDialogFragment(R.layout.dialog_sales_point_change) {

    val adapter = HomeContactsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel(CategoriesViewModel::class)
        recyclerView.adapter = adapter
        // Without a layout manager the RecyclerView shows no rows.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun onResume() {
        super.onResume()
        // Events move to the main thread before dismiss(); the event value is ignored.
        adapter.adapterEvents
            .observeOn(AppScheduler.main)
            .subscribe {
                dismiss()
            }
            .thenDispose()
    }
}
