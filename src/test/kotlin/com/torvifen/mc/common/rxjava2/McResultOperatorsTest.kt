/*
 * Checks the McResult operators for RxJava Observables. successMap and successConcatMap transform
 * only successes and pass errors along unchanged, and a mapper that throws yields an error item
 * instead of ending the stream. successCombineLatest adds two successes or yields the error, and
 * fromCallableResult turns an exception into an error result. Results are compared with equals, so
 * McResult values must compare by content.
 */
package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class McResultOperatorsTest {
    /**
     * A single shared exception instance, so expected and actual errors are equal.
     */
    private val failure = IllegalStateException("down")

    @Test
    fun successOperatorsMapSuccessesAndPassErrorsThrough() {
        val source = Observable.just(McResult.success(2), McResult.error(failure))
        assertEquals(listOf(McResult.success(4), McResult.error<Int>(failure)), source.successMap { it * 2 }.toList().blockingGet())
        assertEquals(
            listOf(McResult.success("2"), McResult.error<String>(failure)),
            source.successConcatMap { justResult(it.toString()) }.toList().blockingGet()
        )
    }

    @Test
    fun aThrowingMapperBecomesAnError() {
        // blockingFirst receives an item rather than rethrowing, which shows the thrown exception
        // was wrapped into an error.
        val result = justResult(1).successMap<Int, Int> { throw failure }.blockingFirst()
        assertEquals(McResult.error<Int>(failure), result)
    }

    @Test
    fun combineLatestCombinesSuccessesAndYieldsTheFirstError() {
        assertEquals(McResult.success(5), successCombineLatest(justResult(2), justResult(3)) { a, b -> a + b }.blockingFirst())
        assertEquals(
            McResult.error<Int>(failure),
            justResult(2).successCombineLatest(justExceptionResult<Int>(failure)) { a, b -> a + b }.blockingFirst()
        )
    }

    @Test
    fun fromCallableResultCatchesTheException() {
        assertEquals(McResult.error<Unit>(failure), fromCallableResult { throw failure }.blockingFirst())
    }
}
