/*
 * Builds one page per option type, and each page is a RecyclerView bound to that type's own
 * OptionsAdapter. Page order, page count and update routing all follow the optionTypes list given
 * at construction, which never changes afterwards. updateItems sends each incoming option group to
 * the adapter paired with its type. adapterEvents merges the string events of every per-type
 * adapter into one stream.
 */
package com.torvifen.mc.ui.productDetail.option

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
import io.reactivex.Observable
import io.reactivex.rxkotlin.merge

class OptionTypesPagerAdapter(
    context: Context,
    optionTypes: List<McOptionValueType>
) : PagerAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Built once; a page position indexes directly into this list, so position 2 always shows the
     * third type's adapter.
     */
    val optionAdapters = optionTypes.map { it to OptionsAdapter() }

    /**
     * Computed again on every read, so each access returns a new merged Observable that
     * interleaves events from all adapters as they arrive.
     */
    val adapterEvents: Observable<String>
        get() = optionAdapters.map {
            it.second.adapterEvents
        }.merge()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = layoutInflater.inflate(R.layout.page_option_type, container, false) as RecyclerView
        view.run {
            adapter = optionAdapters[position].second
            layoutManager = LinearLayoutManager(container.context)
            addItemDecoration(ListItemDecoration(20))
        }

        container.addView(view)

        return view
    }

    /**
     * A group whose optionType matches no pair is dropped. If two pairs share a type, only the
     * first one gets the options.
     */
    fun updateItems(options: List<OptionsViewState.OptionType>) {
        options.forEach { option ->
            optionAdapters.firstOrNull { it.first == option.optionType }
                ?.second
                ?.updateItems(option.options)
        }
    }

    /**
     * instantiateItem always returns the RecyclerView it added, so the cast finds the view that
     * has to be removed.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? View)?.let {
            container.removeView(it)
        }
    }

    override fun getCount() = optionAdapters.size
    override fun isViewFromObject(view: View, `object`: Any): Boolean = (view == (`object` as? View))
}
