package converter

import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The JSON converter of the app's services: kotlinx-serialization for the DTOs it can serialize (keys
 * the DTOs do not declare are skipped), Gson for the others (the media collection's DTOs carry maps of
 * any value).
 */
object JsonConverterFactory {
    private val kotlinx = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
    private val gson = GsonConverterFactory.create()

    private fun of(type: Type): Converter.Factory = if (runCatching { serializer(type) }.isSuccess) kotlinx else gson

    fun create(): Converter.Factory = object : Converter.Factory() {
        override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit) =
            of(type).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
            of(type).responseBodyConverter(type, annotations, retrofit)
    }
}
