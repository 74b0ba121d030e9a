/*
 * Converts enums that implement GsonEnum to and from JSON by delegating to the enum constants
 * themselves. deserializeEnum checks that the class declares GsonEnum directly, calls deserialize
 * on the first constant and casts the result; any exception there is printed and the method
 * returns null. serialize wraps whatever the constant's serialize returns in a JsonPrimitive.
 */
package app.gson

import java.lang.reflect.Type
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

class GsonEnumSerializer(val serializeNulls:Boolean): JsonSerializer<GsonEnum<*>> {

    @Throws(JsonParseException::class)
    fun deserializeEnum(element: JsonElement?, type: Type): GsonEnum<*>? {
        // Only directly declared interfaces are checked, and type must be a raw Class, so an enum
        // that reaches GsonEnum through a superinterface gets null.
        for (anInterface in (type as Class<*>).interfaces) {
            if (anInterface === GsonEnum::class.java) {
                try {
                    val types = (type as Class<*>).enumConstants as Array<GsonEnum<*>>
                    if (types.isNotEmpty()) {
                        // 借助第一个枚举常量完成反序列化
                        return if (element != null && element.isJsonNull && serializeNulls){
                            types[0].deserialize(null) as GsonEnum<*>
                        }else{
                            types[0].deserialize(element) as GsonEnum<*>
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }


    override fun serialize(src: GsonEnum<*>, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        var element: JsonPrimitive? = null
        try {
            val `object` = src.serialize()
            element = JsonPrimitive("")
            // Writing the private value field replaces the placeholder empty string without going
            // through JsonPrimitive's typed constructors.
            val declaredField = JsonPrimitive::class.java.getDeclaredField("value")
            declaredField.isAccessible = true
            declaredField[element] = `object`
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            element = null
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            element = null
        }
        return element!!
    }
}
