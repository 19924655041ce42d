/*
 * Accumulates key=value pairs as text, each pair ending with a line separator.
 */
package unnamed

class KeyValueBuilder {
    private val builder = StringBuilder()

    fun append(key: String, value: Any) {
        builder.append("$key=$value").appendln()
    }

    override fun toString(): String {
        return builder.toString()
    }
}
