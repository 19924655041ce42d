/*
 * Extension helpers for Rx threading, building maps of lists and assembling strings.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.AppScheduler
import io.reactivex.Observable

fun <T> Observable<T>.observeOnMain(): Observable<T> = observeOn(AppScheduler.main)

/**
 * Overwrites any list already under the key and returns the new empty list.
 */
fun <T, U> MutableMap<U, ArrayList<T>>.putNewListFor(key: U) =
    arrayListOf<T>().also { this[key] = it }

fun StringBuilder.appendSeparated(value: String, separatorChar: Char, separator: String) {
    append(value)
    append(separatorChar)
    append(separator)
}
