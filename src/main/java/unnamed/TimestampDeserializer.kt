/*
 * Reads a JSON number into a Timestamp for Gson.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torvifen.commons.util.date.Timestamp
import java.lang.reflect.Type

object TimestampDeserializer : JsonDeserializer<Timestamp> {
    /**
     * asLong truncates a fraction (1.9 gives Timestamp(1)) and throws on a non-numeric string.
     */
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext) =
        Timestamp(json.asJsonPrimitive.asLong)
}
