/*
 * Applies the mapper and casts its result to ObservableSource, which throws if the result is not
 * one.
 */
package unnamed

import io.reactivex.ObservableSource

class ObservableSourceMapper(
    private val mapper: (Any?) -> Any?
) : (Any?) -> ObservableSource<*> {
    override fun invoke(value: Any?): ObservableSource<*> =
        mapper(value) as ObservableSource<*>
}
