/*
 * Serializes and parses entities with Gson using the date adapters. Timestamp values travel as
 * epoch seconds and Datetime values as ISO local strings with milliseconds, and each entity must
 * come back equal after the round trip.
 */
package unnamed

import com.google.gson.GsonBuilder
import com.torvifen.cassanova.mobile.commerce.entity.impl.Bill
import com.torvifen.cassanova.mobile.commerce.entity.impl.WorkingPeriodSlot
import com.torvifen.commons.util.date.Datetime
import com.torvifen.commons.util.date.Timestamp
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class DateAdaptersTest {

    private val gson = GsonBuilder()
        .registerTypeAdapter(Datetime::class.java, DatetimeSerializer)
        .registerTypeAdapter(Datetime::class.java, DatetimeDeserializer)
        .registerTypeAdapter(Timestamp::class.java, TimestampSerializer)
        .registerTypeAdapter(Timestamp::class.java, TimestampDeserializer)
        .create()

    @Test
    fun timestampsTravelAsEpochSecondsAndDatetimesAsIsoStrings() {
        // 1_700_000_000_000 milliseconds is written as 1700000000 seconds, so sub-second parts
        // would be lost.
        val slot = WorkingPeriodSlot(start = Timestamp(DateTime(1_700_000_000_000)))
        val bill = Bill(datetime = Datetime(LocalDateTime(2021, 3, 4, 18, 30, 5)))

        assertEquals("""{"start":1700000000}""", gson.toJson(slot))
        assertEquals(slot, gson.fromJson(gson.toJson(slot), WorkingPeriodSlot::class.java))
        // Only the datetime field is compared; it carries .000 milliseconds and no zone offset.
        assertEquals("\"2021-03-04T18:30:05.000\"", gson.toJsonTree(bill).asJsonObject["datetime"].toString())
        assertEquals(bill, gson.fromJson(gson.toJson(bill), Bill::class.java))
    }
}
