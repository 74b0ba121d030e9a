package app.gson

import bd.a_2
import uc.c0_2
import uc.d0_2
import uc.g_2

class GsonEnumTypeAdapterFactory(val  serializeNulls:Boolean) : d0_2 {

    override fun <T> a(gson: g_2, type: a_2<T>): c0_2<T>? {
        val clazz = type.f()
        if (!clazz.isEnum) {
            return null
        }

        // Only enums that directly implement GsonEnum get this adapter; anything else yields null.
        for (anInterface in clazz.interfaces) {
            if (anInterface === GsonEnum::class.java) {
                return GsonEnumTypeAdapter(gson, this, clazz) as c0_2<T>
            }
        }
        return null
    }


}
