package events

import com.syvetro.fx.core.services.logging.models.NetworkEvent
import network.logging.extractErrorBody
import retrofit2.Response

/**
 * The network events the media services log for each response they get.
 */
object EventFactory {

    /**
     * A success event for a 2xx response, else an error event carrying the error body (read
     * through a peek, so the body stays readable); both with the request url, its query
     * parameters, the status and the round-trip time.
     */
    fun createEvent(response: Response<*>, serviceClassName: String, methodName: String): NetworkEvent {
        val raw = response.raw()
        val url = raw.request.url
        val queryParameters = url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }
        val durationInMs = raw.receivedResponseAtMillis - raw.sentRequestAtMillis
        return if (response.isSuccessful) {
            NetworkEvent.SuccessEvent(
                serviceName = serviceClassName,
                methodName = methodName,
                url = url.toString(),
                queryParameters = queryParameters,
                httpCode = response.code().toString(),
                requestDurationInMs = durationInMs
            )
        } else {
            NetworkEvent.ErrorEvent(
                serviceName = serviceClassName,
                methodName = methodName,
                url = url.toString(),
                queryParameters = queryParameters,
                httpCode = response.code().toString(),
                requestDurationInMs = durationInMs,
                payload = response.extractErrorBody()?.string().orEmpty()
            )
        }
    }
}
