/*
 * Folds the first McResult with ErrorPassThrough and a CombineFiveFunction. That function carries
 * the other three results, the five-argument zip and the value passed to invoke.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

class McResultCombiner(
    private val first: McResult<*>,
    private val second: McResult<*>,
    private val third: McResult<*>,
    private val fourth: McResult<*>,
    private val zip: Function5<*, *, *, *, *, *>
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return first.fold(
            ErrorPassThrough, CombineFiveFunction(
                second,
                third,
                fourth,
                zip,
                value
            )
        )
    }
}
