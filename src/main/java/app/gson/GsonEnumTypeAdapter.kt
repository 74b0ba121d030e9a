package app.gson

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import uc.c0_2
import uc.g_2
import wc.j0_2

class GsonEnumTypeAdapter(
    private val gson: g_2,
    private val factory: GsonEnumTypeAdapterFactory,
    private val enumClass: Class<*>,
) : c0_2<Any>() {

    @Throws(IOException::class)
    override fun e(`in`: JsonReader): Any? {
        val element = j0_2.a(`in`)

        // A JSON null reads as null unless serializeNulls is on. In that case deserializeEnum
        // passes null to the enum's deserialize.
        return if (element.z() && !factory.serializeNulls){
            null
        }else{
            GsonEnumSerializer(factory.serializeNulls).deserializeEnum(element, enumClass)
        }
    }

    @Throws(IOException::class)
    override fun i(out: JsonWriter, value: Any?) {
        (gson.u(GsonEnum::class.java) as c0_2<Any?>).i(out, value)
    }
}
