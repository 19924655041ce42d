/*
 * Sets Joda-Time's default zone to the JVM default zone at start, so both agree on local time.
 */
package com.torvifen.mc.initializer

import android.app.Application
import org.joda.time.DateTimeZone
import java.util.TimeZone
import javax.inject.Inject

class JodaTimeInitializer @Inject constructor() : IAppInitializer {
    override fun init(application: Application) {
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()))
    }
}
