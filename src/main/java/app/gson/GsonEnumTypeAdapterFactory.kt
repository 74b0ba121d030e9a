/*
 * Gives Gson a GsonEnumTypeAdapter only for enum types that list GsonEnum among their directly
 * declared interfaces. Every other type gets null, so Gson tries its next factory, and each
 * created adapter reads this factory's serializeNulls.
 */
package app.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class GsonEnumTypeAdapterFactory(val  serializeNulls:Boolean) : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val clazz = type.rawType
        if (!clazz.isEnum) {
            return null
        }

        for (anInterface in clazz.interfaces) {
            if (anInterface === GsonEnum::class.java) {
                return GsonEnumTypeAdapter(gson, this, clazz) as TypeAdapter<T>
            }
        }
        return null
    }


}
