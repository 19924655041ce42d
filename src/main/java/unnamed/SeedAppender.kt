/*
 * Returns a new list of the seed followed by the given value, leaving seed unchanged.
 */
package unnamed

class SeedAppender(
    private val seed: List<Long>
) : Function1<Long, List<Long>> {
    override fun invoke(p1: Long): List<Long> {
        return seed + p1
    }
}
