package unnamed

/** Maps the result of a subscription call to the id of its fidelity sales point. */
class SalesPointIdMapper(private val salesPointId: Long) : (Any) -> Long {
    override fun invoke(result: Any): Long = salesPointId
}
