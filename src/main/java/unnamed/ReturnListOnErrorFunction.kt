/*
 * Error fallback that ignores the throwable and returns the list given at construction.
 */
package unnamed

class ReturnListOnErrorFunction(private val values: List<Long>) : (Throwable) -> List<Long> {
    override fun invoke(it: Throwable) = values
}
