/*
 * The app's option value types, converted one to one from the entity enum.
 */
package com.torvifen.mc.model.mc

enum class McOptionValueType {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
