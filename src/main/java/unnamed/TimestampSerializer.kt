/*
 * Gson serializer that writes a Timestamp as a bare JSON number of seconds rather than as an
 * object.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.torvifen.commons.util.date.Timestamp
import java.lang.reflect.Type

object TimestampSerializer : JsonSerializer<Timestamp> {

    /**
     * typeOfSrc and context are unused; the output depends only on toSeconds.
     */
    override fun serialize(
        src: Timestamp,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = JsonPrimitive(src.toSeconds())
}
