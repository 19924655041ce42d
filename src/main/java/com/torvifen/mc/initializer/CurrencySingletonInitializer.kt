/*
 * At start it subscribes on the IO scheduler to the configuration DAO's account observable. Each
 * emission goes to an ActionConsumer3 built from CurrencySingleton and 3. The returned Disposable
 * is not kept.
 */
package com.torvifen.mc.initializer

import android.app.Application
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.singleton.CurrencySingleton
import com.torvifen.mc.sources.local.database.AppDatabase
import javax.inject.Inject
import unnamed.ActionConsumer3

/** Keeps [CurrencySingleton] on the currency of the stored account. */
class CurrencySingletonInitializer @Inject constructor(private val database: AppDatabase) : IAppInitializer {
    override fun init(application: Application) {
        database.configurationDao.getAccountObservable()
            .subscribeOn(AppScheduler.IO)
            .subscribe(ActionConsumer3(CurrencySingleton, 3))
    }
}
