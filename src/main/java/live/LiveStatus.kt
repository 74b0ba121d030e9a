package live

import app.gson.GsonEnum
import com.google.gson.JsonElement

/**
 * Whether a live room is broadcasting; the server sends [value].
 */
enum class LiveStatus(val value: Int) : GsonEnum<LiveStatus> {
    OFFLINE(0),
    LIVE(1);

    override fun serialize(): Any = value

    override fun deserialize(jsonElement: JsonElement?): LiveStatus =
        entries.firstOrNull { jsonElement != null && !jsonElement.isJsonNull && it.value.toString() == jsonElement.asString } ?: OFFLINE
}
