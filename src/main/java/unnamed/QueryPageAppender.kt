/*
 * Turns a loaded page into an McQueryResult and pushes it to the subject's querySubject, with the
 * second argument always null and the third a boolean flag.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McQueryResult

class QueryPageAppender(
    val limit: Int?,
    val subject: QuerySubject<Any, Any>,
) : Function1<Page, Unit> {
    override fun invoke(pageResult: Page) {
        when {
            // With a limit of 1 the page's records are sent alone, earlier ones are dropped, and
            // the flag is true only for an empty page.
            limit == 1 -> McQueryResult(
                    pageResult.records,
                    null,
                    pageResult.records.isEmpty(),
                )
            // An empty page keeps the current records and sets the flag true. With no current
            // value, an empty list is sent.
            pageResult.records.isEmpty() -> subject.querySubject.value?.run {
                        copy(records, null, true)
                    } ?: McQueryResult(
                        emptyList<Nothing>(),
                        null,
                        true,
                    )
            else -> {
                // Records are appended to the current ones. The flag is true when recordsSize is
                // below pageSize. A null recordsSize counts as pageSize + 1, so with pageSize 20
                // it gives 21 < 20, which is false.
                val records = subject.querySubject.value?.records.orEmpty() + pageResult.records
                McQueryResult(
                    records,
                    null,
                    (pageResult.recordsSize ?: (subject.pageSize + 1)) < subject.pageSize,
                )
            }
        }.run(subject.querySubject::onNext)
    }
}
