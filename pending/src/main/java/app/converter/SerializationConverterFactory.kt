/*
 * Gives Retrofit its body converters. For each request or response type, it asks the Serializer
 * for a strategy matching that type and wraps that strategy, with the same Serializer, in the
 * matching converter.
 */
package app.converter

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class SerializationConverterFactory(
    private val contentType: MediaType, private val serializer: Serializer
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // Annotations are not consulted, so the converter depends only on the type. The strategy
        // returned here is used as the request converter's saver.
        val loader = serializer.serializerFor(type)
        return RequestBodyConverter(contentType, loader, serializer)
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The same lookup as for requests, used here as the response converter's loader.
        val loader = serializer.serializerFor(type)
        return ResponseBodyConverter(loader, serializer)
    }
}
