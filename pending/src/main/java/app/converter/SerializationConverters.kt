package app.converter

import od.n_2
import okhttp3.MediaType
import retrofit2.Converter

/**
 * Lets Retrofit encode and decode HTTP bodies with this receiver.
 */
fun n_2.asConverterFactory(contentType: MediaType): Converter.Factory =
    SerializationConverterFactory(contentType = contentType, serializer = Serializer.FromFormat(this))
