/*
 * Gson deserializer that builds a Datetime from the element's primitive string value; a
 * non-primitive element makes asJsonPrimitive throw.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torvifen.commons.util.date.Datetime
import java.lang.reflect.Type

object DatetimeDeserializer : JsonDeserializer<Datetime> {
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext) =
        Datetime(json.asJsonPrimitive.asString)
}
