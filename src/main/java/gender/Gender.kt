package gender

import app.gson.GsonEnum
import com.google.gson.JsonElement

/**
 * The user's sex: [value] is what the server sends and takes (field "sex"), [label] what the
 * screens show.
 */
enum class Gender(val value: String, val label: String) : GsonEnum<Gender> {
    UNKNOWN("0", "未知"),
    MALE("1", "男"),
    FEMALE("2", "女");

    override fun serialize(): Any = value

    override fun deserialize(jsonElement: JsonElement?): Gender =
        entries.firstOrNull { jsonElement != null && !jsonElement.isJsonNull && it.value == jsonElement.asString } ?: UNKNOWN
}

object GenderParser {
    /** The Gender whose label is shown; any other text gives UNKNOWN. */
    @JvmStatic
    fun parse(label: String?): Gender = Gender.entries.firstOrNull { it.label == label } ?: Gender.UNKNOWN
}
