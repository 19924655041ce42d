/*
 * Takes one loaded page of records, adds it to the pagination's pages as a new list, and publishes
 * the result through stateSubject with the status set to IDLE.
 */
package unnamed

import com.torvifen.mc.common.pagination.Pagination
import com.torvifen.mc.model.mc.Page

class PaginationPageAppender(
    val pagination: Pagination<Any, Any>,
) : (Page<Any>) -> Unit {
    override fun invoke(page: Page<Any>) {
        pagination.stateSubject.onNext(
            pagination.currentState()
                .copy(
                    status = PaginationStatus.IDLE,
                    pages =
                        if (pagination.currentState().status == PaginationStatus.LOADING_FIRST_PAGE) {
                            // When the first page was loading, earlier pages are dropped, so the
                            // state restarts with only this page.
                            listOf(page.records)
                        } else {
                            // Otherwise the records are added as one more inner list, so two held
                            // pages become three.
                            pagination.currentState().pages + listOf(page.records)
                        },
                ),
        )
    }
}
