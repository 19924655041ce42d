/*
 * Makes an error fallback that ignores the Throwable and returns this same list.
 */
package unnamed

@JvmSynthetic
internal fun List<Long>.getFallbackFunction(): (Throwable) -> List<Long> = { this }
