package serialization

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The Gson instance the media services' JSON converter reads responses with.
 */
class SerializerFactory {
    fun create(): Gson = GsonBuilder().create()
}
