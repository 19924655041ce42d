/*
 * Function that ignores its input and always returns the stored Long value.
 */
package unnamed

class ConstantLongFunction2(
    private val value: Long
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any = value
}
