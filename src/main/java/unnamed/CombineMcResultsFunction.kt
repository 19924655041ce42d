/*
 * Merges four McResult values for an RxJava four-source combine: results are checked in order 1 to
 * 4, and the first error is wrapped in a new McResult; only if all four succeed are their data
 * passed to the combine lambda, whose output becomes the result.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import io.reactivex.functions.Function4

class CombineMcResultsFunction(
    private val combine: (Any?, Any?, Any?, Any?) -> Any?,
) : Function4<McResult<*>, McResult<*>, McResult<*>, McResult<*>, McResult<*>> {
    override fun apply(
        result1: McResult<*>,
        result2: McResult<*>,
        result3: McResult<*>,
        result4: McResult<*>,
    ): McResult<*> =
        result1.fold({ error -> McResult<Any?>(error) }) { data1 ->
            result2.fold({ error -> McResult<Any?>(error) }) { data2 ->
                result3.fold({ error -> McResult<Any?>(error) }) { data3 ->
                    result4.fold({ error -> McResult<Any?>(error) }) { data4 ->
                        McResult(
                            combine(
                                data1,
                                data2,
                                data3,
                                data4,
                            )
                        )
                    }
                }
            }
        }
}
