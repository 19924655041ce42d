package unnamed

/**
 * The Throwable is never read.
 */
@JvmField
internal val ThrowablePredicate: (Throwable) -> Boolean = {
    // Matches every error
    true
}
