/*
 * Reduction step for id lists: each result is folded with two functions built from the current
 * seed list, and the fold's output becomes the next list.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import io.reactivex.functions.BiFunction

object ListResultCombiner : BiFunction<List<Long>, McResult<Long>, List<Long>> {
    override fun apply(seed: List<Long>, result: McResult<Long>): List<Long> =
        result.fold(ReturnListOnErrorFunction(seed), SeedAppender(seed))
}
