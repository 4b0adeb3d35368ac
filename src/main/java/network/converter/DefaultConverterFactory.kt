package network.converter

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * First converter of every RetrofitService: a Unit response skips its body (so an empty 200 does not
 * reach the JSON converters) and a String response is the body's text. Other types go to the next
 * factory.
 */
class DefaultConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? = when (type) {
        Unit::class.java -> Converter<ResponseBody, Unit> { it.close() }
        String::class.java -> Converter<ResponseBody, String> { it.string() }
        else -> null
    }
}
