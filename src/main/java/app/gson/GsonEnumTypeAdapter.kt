/*
 * Gson uses this adapter for one GsonEnum enum class. Reading parses the whole value into a tree
 * and passes it to GsonEnumSerializer with the factory's null setting. Writing delegates to
 * whatever adapter Gson returns for the GsonEnum interface.
 */
package app.gson

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams

class GsonEnumTypeAdapter(
    private val gson: Gson,
    private val factory: GsonEnumTypeAdapterFactory,
    private val enumClass: Class<*>,
) : TypeAdapter<Any>() {

    @Throws(IOException::class)
    override fun read(`in`: JsonReader): Any? {
        val element = Streams.parse(`in`)

        // A JSON null reaches the enum only when serializeNulls is set; otherwise reading returns
        // null without calling deserialize.
        return if (element.isJsonNull && !factory.serializeNulls){
            null
        }else{
            GsonEnumSerializer(factory.serializeNulls).deserializeEnum(element, enumClass)
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Any?) {
        (gson.getAdapter(GsonEnum::class.java) as TypeAdapter<Any?>).write(out, value)
    }
}
