/*
 * Holds a paging snapshot of load status, filter, loaded pages and error, and toString labels it
 * State.
 */
package unnamed

import com.torvifen.mc.model.mc.Page

data class PagedState<ITEM, FILTER>(val status: LoadState, val filter: FILTER, val pages: List<Page<ITEM>>, val error: Throwable?) {
    override fun toString(): String = "State(status=$status, filter=$filter, pages=$pages, error=$error)"
}
