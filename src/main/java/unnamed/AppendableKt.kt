package unnamed

/**
 * Appends each given [value] to this [Appendable].
 */
public inline fun <T : Appendable> T.append(vararg value: CharSequence): T {
    for (item in value) append(item)
    return this
}

/**
 * A given transform takes precedence over the type checks below, even for null elements.
 */
fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    if (transform != null) append(transform(element))
    else when (element) {
        // The cast sends null to append(CharSequence?), which writes the four characters "null".
        null, is CharSequence -> append(element as CharSequence?)
        is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Appends a subsequence of [value] in the given range to this [Appendable].
 */
@SinceKotlin("1.4")
@Suppress("UNCHECKED_CAST")
public inline fun <T : Appendable> T.appendRange(value: CharSequence, startIndex: Int, endIndex: Int): T {
    return append(value, startIndex, endIndex) as T
}
