package converter

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The kotlinx-serialization JSON converter of the app's services; keys the DTOs do not declare are
 * skipped.
 */
object JsonConverterFactory {
    fun create(): Converter.Factory =
        Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
}
