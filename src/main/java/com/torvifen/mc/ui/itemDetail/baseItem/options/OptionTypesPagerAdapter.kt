/*
 * Pager adapter with one page per option type, each page a RecyclerView showing that type's
 * options. Each type's OptionsAdapter is built once in the constructor and kept, so a page that is
 * destroyed and re-created reattaches the same adapter with its items. Value clicks from all pages
 * reach callers through one merged stream, and updateItems routes new option lists to the matching
 * page's adapter.
 */
package com.torvifen.mc.ui.itemDetail.baseItem.options

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.torvifen.mc.common.android.ListItemDecoration
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.ui.itemDetail.baseItem.state.OptionsViewState

import io.reactivex.Observable
import io.reactivex.rxkotlin.merge

class OptionTypesPagerAdapter(context: Context, optionTypes: List<McOptionValueType>) : PagerAdapter() {

    val inflater = LayoutInflater.from(context)
    val optionPages = optionTypes.map { it to OptionsAdapter() }

    /**
     * Each read builds a new merged Observable over every page's adapter events.
     */
    val adapterEvents: Observable<String> get() = optionPages.map { it.second.adapterEvents }.merge()

    override fun getCount(): Int = optionPages.size

    /**
     * instantiateItem returns the page view itself as the key, so the key and the view are
     * compared directly.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object` as? View

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = inflater.inflate(R.layout.page_option_type, container, false) as RecyclerView
        page.adapter = optionPages[position].second
        page.layoutManager = LinearLayoutManager(container.context)
        page.addItemDecoration(ListItemDecoration(20))
        container.addView(page)
        return page
    }

    fun updateItems(options: List<OptionsViewState.OptionType>) {
        for (optionType in options) {
            // Matches by reference, so option types must be the same instances passed to the
            // constructor; unmatched types are ignored.
            optionPages.firstOrNull { it.first === optionType.optionType }?.second?.updateItems(optionType.options)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Keys that are not Views are skipped without error.
        container.removeView(`object` as? View ?: return)
    }

}
