package unnamed

import com.torvifen.mc.model.result.McResult
import io.reactivex.functions.BiFunction

object ListResultCombiner : BiFunction<List<Any>, McResult<Any>, List<Any>> {
    override fun apply(seed: List<Any>, result: McResult<Any>): List<Any> =
        result.fold(ReturnListOnErrorFunction(seed), SeedAppender(seed))
}
