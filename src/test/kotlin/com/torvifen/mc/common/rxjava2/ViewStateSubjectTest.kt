/*
 * Checks ViewStateSubject, which loads a state through its first lambda and merges each refreshed
 * load into the current state through its second. Tests queue results in loads, and each load
 * removes one. They can also set merging to run inside the merge. The cases cover the load on
 * first subscription, update and refresh merges that keep selections, and an update that waits
 * behind a running merge. They also cover a failed refresh that keeps the old state beside the
 * error, and an update before any load failing.
 */
package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

class ViewStateSubjectTest {
    private val loads = mutableListOf<McResult<List<String>>>()
    /**
     * Hook run at the start of each merge; the concurrency test sets it to block the merge until
     * released.
     */
    private var merging: () -> Unit = {}
    // keeps the new values and the selection (the elements marked with *) of the current state
    private val subject = ViewStateSubject({ Observable.just(loads.removeAt(0)) }) { new: List<String>, current: List<String> ->
        merging()
        new.map { if ("$it*" in current) "$it*" else it }
    }

    @Test
    fun loadsOnFirstSubscriptionAndRefreshMergesIntoTheCurrentState() {
        loads += McResult.success(listOf("a", "b"))
        // Subscribing triggers the first load, which takes [a, b] from the queue.
        val states = subject.getViewState().test()
        assertEquals(listOf("a", "b"), subject.viewState)

        // The update marks a; the refresh then loads [a, c], and the merge keeps a* because a* is
        // in the current state while b drops out.
        subject.update { listOf("a*", "b") }.test().assertValue(McResult.success(Unit))
        loads += McResult.success(listOf("a", "c"))
        subject.refresh().test().assertValue(McResult.success(Unit))

        assertEquals(listOf("a*", "c"), subject.viewState)
        // Three emissions: the first load, the update and the refresh.
        states.assertValueCount(3)
    }

    @Test
    fun aSelectionMadeWhileARefreshIsMergedIsKept() {
        loads += McResult.success(listOf("a", "b"))
        subject.getViewState().test()
        val merge = CountDownLatch(1)
        val release = CountDownLatch(1)
        // merge signals that the merge has started; release holds it there until the test lets it
        // go.
        merging = { merge.countDown(); release.await() }
        loads += McResult.success(listOf("a", "c"))
        val refresh = thread { subject.refresh().blockingFirst() }
        // Waits until the refresh is inside the merge before the selection starts.
        merge.await()
        val select = thread { subject.update { state -> state.map { if (it == "a") "a*" else it } }.blockingFirst() }
        select.join(200) // the selection waits for the merge under way
        // Had the update run before the merge finished, the merge, computed from the old [a, b],
        // would have written [a, c] over a*; the expected [a*, c] shows the update ran after it.
        release.countDown()
        refresh.join()
        select.join()
        assertEquals(listOf("a*", "c"), subject.viewState)
    }

    @Test
    fun aFailedRefreshKeepsTheStateBesideTheError() {
        val failure = IllegalStateException("down")
        loads += McResult.success(listOf("a"))
        loads += McResult.error(failure)
        val states = subject.getViewState().test()
        subject.refresh().test().assertValue(McResult.error(failure))
        // The last emission pairs the last good state [a] with the refresh error.
        assertEquals(McViewStateResult(listOf("a"), failure), states.values().last())
    }

    @Test
    fun updateBeforeLoadingIsAnError() {
        // Nothing has subscribed, so no load has run and there is no state to update.
        subject.update { it }.test().assertValue { it is McResult.Error }
    }
}
