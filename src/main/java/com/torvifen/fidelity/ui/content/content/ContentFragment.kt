/*
 * Screen for one content entry. It reads contentId from the navigation arguments and passes it to
 * ContentViewModel in onViewCreated. In onResume it subscribes to the view state, which fills the
 * toolbar title and the item list, and to adapter clicks, which navigate to the chosen item.
 * onViewCreated must run before onResume because viewModel is lateinit.
 */
package com.torvifen.fidelity.ui.content.content

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fidelity.R
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.base.BaseFragment

class ContentFragment : BaseFragment(R.layout.fragment_content) {

    lateinit var viewModel: ContentViewModel
    private val args by navArgs<ContentFragmentArgs>()
    private val adapter: ContentItemsAdapter = ContentItemsAdapter()

    override fun onResume() {
        super.onResume()
        // Both subscriptions are made in onResume, so they are set up again each time the screen
        // comes back to the foreground.
        viewModel.viewState.observeOn(AppScheduler.main).subscribeViewStateThenDispose { content ->
            view!!.findViewById<Toolbar>(R.id.toolbar).setTitle(content.title)
            adapter.updateItems(content.items)
        }

        // Each card click emits its item, and that item's id becomes the contentItemId argument of
        // the detail destination.
        adapter.adapterEvents.observeOn(AppScheduler.main).subscribe { contentItem ->
            findNavController().navigate(
                ContentFragmentDirections.actionContentToContentItem(contentItem.id)
            )
        }.thenDispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(ContentViewModel::class)
        viewModel.init(args.contentId)

        this.view!!.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { findNavController().navigateUp() }
        this.view!!.findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = this@ContentFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }
}
