/*
 * Adapts a kotlinx StringFormat into a Retrofit converter factory that tags request bodies with
 * the given content type.
 */
package app.converter

import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import retrofit2.Converter

fun StringFormat.asConverterFactory(contentType: MediaType): Converter.Factory =
    SerializationConverterFactory(contentType = contentType, serializer = Serializer.FromFormat(this))
