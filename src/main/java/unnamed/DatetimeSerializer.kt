/*
 * Writes a Datetime to JSON as a string of its toString() text.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.torvifen.commons.util.date.Datetime
import java.lang.reflect.Type

object DatetimeSerializer : JsonSerializer<Datetime> {

    /**
     * Only src is used; type and context are ignored.
     */
    override fun serialize(
        src: Datetime,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = JsonPrimitive(src.toString())
}
