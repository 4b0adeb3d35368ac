/*
 * Turns a value into an HTTP request body by passing it, the fixed content type and its
 * serialization strategy to the shared Serializer's encode.
 */
package app.converter

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class RequestBodyConverter<T>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: Serializer
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        return serializer.encode(contentType, saver, value)
    }
}
