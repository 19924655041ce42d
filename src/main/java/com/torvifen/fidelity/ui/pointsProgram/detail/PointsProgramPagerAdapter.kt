/*
 * Backs a two-tab ViewPager: position 0 shows the prizes list and any other position shows the
 * transactions list, each page being a RecyclerView wired to one long-lived child adapter. The
 * child adapters outlive the page views, so updatePrizes and updateTransactions can run before a
 * page exists or after it is destroyed, and a re-created page shows the latest items.
 */
package com.torvifen.fidelity.ui.pointsProgram.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.torvifen.fidelity.R
import com.torvifen.mc.model.mc.PointsProgramDetail

class PointsProgramPagerAdapter(private val context: Context?) : PagerAdapter() {

    /**
     * Created once per pager adapter and reattached to every new prizes page.
     */
    private val prizesAdapter = PrizesAdapter()
    private val transactionsAdapter = PointsProgramTransactionsAdapter()

    override fun getCount(): Int = 2

    /**
     * The inflated page view is also the key object that instantiateItem returns, so matching is a
     * direct comparison.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = (view == `object`)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // Only position 0 gets prizes; with getCount at 2, position 1 gets transactions.
        val view = if (position == 0) {
            inflater.inflate(R.layout.page_point_program_prizes, container, false).also {
                // If the layout has no such RecyclerView, the page is still added, just without a
                // list.
                it.findViewById<RecyclerView>(R.id.prizesRecyclerView)?.let { recyclerView ->
                    recyclerView.adapter = prizesAdapter
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                }
            }
        } else {
            inflater.inflate(R.layout.page_point_program_transaction, container, false).also {
                it.findViewById<RecyclerView>(R.id.transactionRecyclerView)?.let { recyclerView ->
                    recyclerView.adapter = transactionsAdapter
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                }
            }
        }
        // Inflated with attachToRoot false and added here, so the removeView in destroyItem is the
        // matching step.
        container.addView(view)
        return view
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Returns null for either tab when no context was passed in.
        return if (position == 0) context?.getString(R.string.points_program_prizes)
        else context?.getString(R.string.points_program_transactions)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? View)?.let { container.removeView(it) }
    }

    fun updatePrizes(items: List<PointsProgramDetail.Prize>) {
        prizesAdapter.updateItems(items)
    }

    fun updateTransactions(items: List<PointsProgramDetail.Transaction>) {
        transactionsAdapter.updateItems(items)
    }
}
