package app.gson

import com.google.gson.JsonElement

/**
 * An enum that Gson (through GsonHolder) reads and writes by its own value: serialize() gives the
 * JSON value, deserialize(element) the constant for a JSON value (called on any constant).
 */
interface GsonEnum<E> {
    fun serialize(): Any?

    fun deserialize(jsonElement: JsonElement?): E
}
