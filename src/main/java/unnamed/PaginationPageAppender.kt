/*
 * Merges a loaded page into the pagination state, sets status to IDLE and publishes the new state
 * through stateSubject.
 */
package unnamed

import com.torvifen.mc.common.pagination.Pagination
import com.torvifen.mc.model.mc.Page

class PaginationPageAppender(
    val pagination: Pagination<Any, Any>,
) : (Page) -> Unit {
    override fun invoke(page: Page) {
        pagination.stateSubject.onNext(
            pagination.currentState()
                .copy(
                    status = PaginationStatus.IDLE,
                    pages =
                        if (pagination.currentState().status == PaginationStatus.LOADING_FIRST_PAGE) {
                            // If the first page was loading, the page replaces earlier ones ([p1,
                            // p2] becomes [p3]). Otherwise it is appended, giving [p1, p2, p3].
                            listOf(page)
                        } else {
                            pagination.currentState().pages + page
                        },
                ),
        )
    }
}
