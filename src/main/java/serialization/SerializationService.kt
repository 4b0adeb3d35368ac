package serialization

import kotlin.reflect.KClass

/**
 * Turns values into JSON strings and back.
 */
interface SerializationService {

    fun <T : Any> deserialize(value: String, dto: KClass<T>): T

    fun <T : Any> serialize(value: T): String
}
