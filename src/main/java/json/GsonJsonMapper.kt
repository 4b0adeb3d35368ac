/*
 * Parses JSON into the given class and writes objects to JSON with Gson; a null from toJson
 * becomes an empty string.
 */
package json

import serialization.SerializationService
import kotlin.reflect.KClass
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonJsonMapper(
    private val gson: Gson = GsonBuilder().create()
) : SerializationService {

    override fun <T : Any> deserialize(value: String, dto: KClass<T>): T = gson.fromJson(value, dto.java)

    override fun <T : Any> serialize(value: T): String = gson.toJson(value) ?: ""
}
