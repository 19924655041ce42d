/*
 * Supplies the news pager's three pages, creating a new list fragment for positions 0, 1 and 2 in
 * the same order as the fragment's tabs.
 */
package com.torvifen.fidelity.ui.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torvifen.fidelity.ui.news.list.NewsListAllFragment
import com.torvifen.fidelity.ui.news.list.NewsListDiscountsFragment
import com.torvifen.fidelity.ui.news.list.NewsListNewsFragment
import com.torvifen.mc.ui.base.BaseFragmentStatePagerAdapter

class NewsPagerAdapter(
    fragmentManger: FragmentManager
) : BaseFragmentStatePagerAdapter(fragmentManger) {


    override fun getItem(position: Int): Fragment {
        // Any position outside 0 to 2 throws, so getCount must stay in step with these cases.
        return when(position) {
            0 -> { NewsListAllFragment()}
            1 -> { NewsListNewsFragment()}
            2 -> { NewsListDiscountsFragment()}
            else -> { throw Exception(" Fragment not defined")  }
        }
    }



    override fun getCount(): Int = 3

}
