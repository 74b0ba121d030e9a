package app.gson

import java.lang.reflect.Type
import uc.m_2
import uc.q_2
import uc.s_2
import uc.t_2
import uc.u_2

class GsonEnumSerializer(val serializeNulls:Boolean): u_2<GsonEnum<*>> {

    @Throws(q_2::class)
    fun deserializeEnum(element: m_2?, type: Type): GsonEnum<*>? {
        // getInterfaces lists only interfaces the class declares itself. An enum inheriting
        // GsonEnum any other way is not matched and yields null.
        for (anInterface in (type as Class<*>).interfaces) {
            if (anInterface === GsonEnum::class.java) {
                try {
                    val types = (type as Class<*>).enumConstants as Array<GsonEnum<*>>
                    if (types.isNotEmpty()) {
                        // 借助第一个枚举常量完成反序列化
                        return if (element != null && element.z() && serializeNulls){
                            types[0].deserialize(null) as GsonEnum<*>
                        }else{
                            types[0].deserialize(element) as GsonEnum<*>
                        }
                    }
                } catch (e: Exception) {
                    // Reflection or cast failures are printed and end in a null result.
                    e.printStackTrace()
                }
            }
        }
        return null
    }


    override fun a(src: GsonEnum<*>, typeOfSrc: Type, context: t_2): m_2 {
        var element: s_2? = null
        try {
            val `object` = src.serialize()
            // The serialize() result is written by reflection into the field named "value" of an
            // instance built with an empty string.
            element = s_2("")
            val declaredField = s_2::class.java.getDeclaredField("value")
            declaredField.isAccessible = true
            declaredField[element] = `object`
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            element = null
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            element = null
        }
        // If that field is missing or inaccessible, element stays null and this throws
        // NullPointerException.
        return element!!
    }
}
