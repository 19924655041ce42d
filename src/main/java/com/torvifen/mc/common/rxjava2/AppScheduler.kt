/*
 * Named accessors for the main-thread, IO and single-thread schedulers, read from RxAndroid and
 * RxJava on each access.
 */
package com.torvifen.mc.common.rxjava2

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppScheduler {
    companion object {
        val main: Scheduler get() = AndroidSchedulers.mainThread()
        val IO: Scheduler get() = Schedulers.io()
        val single: Scheduler get() = Schedulers.single()
    }
}
