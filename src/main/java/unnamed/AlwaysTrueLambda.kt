/*
 * Suspending predicate over throwables that returns true for every one it gets.
 */
package unnamed

class AlwaysTrueLambda : suspend (Throwable) -> Boolean {
    override suspend fun invoke(e: Throwable): Boolean = true
}
