/*
 * Reads an HTTP response body back into a value of type T by handing it and the deserialization
 * strategy to the Serializer's decode.
 */
package app.converter

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseBodyConverter<T>(
    private val loader: DeserializationStrategy<T>, private val serializer: Serializer
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {
        return serializer.decode(loader, value)
    }
}
