/*
 * Turns a Retrofit response into a logging NetworkEvent, with toNetworkEvent choosing the success
 * or error form by isSuccessful. Both forms carry the service name, an event name made from the
 * HTTP method and model name, and the request headers as a string and as a map. They also carry
 * the status code as text and the round-trip time from the raw OkHttp response. The error form
 * adds the error body text, read through a peek so the body itself is not consumed.
 */
package network.logging

import com.syvetro.fx.core.services.logging.models.NetworkEvent
import app.analytics9.ScreenName
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import retrofit2.Response
import java.util.Locale

/**
 * Both timestamps are recorded by OkHttp on the raw response; their difference is the round trip
 * in milliseconds.
 */
private fun okhttp3.Response.elapsedTime(): Long =
    receivedResponseAtMillis - sentRequestAtMillis

// Event name is the capitalized HTTP method followed by the model name, e.g. "Get" + model.
private fun <T> Response<T>.buildEventName(
    loggingModelName: ScreenName
): String {
    val method = raw().request.method
    // Lowercasing first means an upper-case method comes out with a single capital, e.g. "DELETE"
    // becomes "delete" and then "Delete".
    val methodString = method.lowercase(Locale.ENGLISH)

    val baseName = methodString.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString()
    }

    return baseName + loggingModelName.value
}

private fun <T> Response<T>.buildSuccessEvent(
    serviceName: String,
    loggingModelName: ScreenName
): NetworkEvent.SuccessEvent {
    // The headers logged are those of the request, not of the response.
    val resp = this.raw()
    return NetworkEvent.SuccessEvent(
        serviceName,
        buildEventName(loggingModelName),
        resp.request.headers.toString(),
        resp.request.headers.toMap(),
        code().toString(),
        resp.elapsedTime()
    )
}

// Reads the error body through a peeked buffer so the original body stays unconsumed.
fun <T> Response<T>.extractErrorBody(): ResponseBody? {
    return errorBody()?.source()?.buffer?.peek()?.let { it.asResponseBody() }
}

private fun <T> Response<T>.buildErrorEvent(
    serviceName: String,
    loggingModelName: ScreenName
): NetworkEvent.ErrorEvent {
    val resp = this.raw()
    // The last field is the error body text, or an empty string when there is no error body.
    return NetworkEvent.ErrorEvent(
        serviceName,
        buildEventName(loggingModelName),
        resp.request.headers.toString(),
        resp.request.headers.toMap(),
        code().toString(),
        resp.elapsedTime(),
        extractErrorBody()?.string().orEmpty()
    )
}

fun <T> Response<T>.toNetworkEvent(
    serviceName: String,
    loggingModelName: ScreenName
): NetworkEvent = if (this.isSuccessful()) {
    buildSuccessEvent(serviceName, loggingModelName)
} else {
    buildErrorEvent(serviceName, loggingModelName)
}
