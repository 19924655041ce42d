/*
 * Declares a receiver that accepts events of the adapter's event type.
 */
package com.torvifen.mc.ui.base

interface ISubjectAdapter<EVENT> {
    fun onNext(event: EVENT)
}
