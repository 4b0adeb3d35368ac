/*
 * Sends an XML string as a POST body through the Retrofit API, turns anything thrown into a
 * networking failure, logs the outcome and drops the response, so callers get only success or
 * failure.
 */
package analytics.remote

import dagger.Lazy
import apibuilder.ApiServiceBuilder
import app.analytics9.ScreenName
import com.syvetro.fx.core.network.extensions.models.toNetworkingException
import datainsertion.AdobeDataInsertionRemote
import logging.EventLogger
import network.logging.logAndPassThrough
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import adobe.result.Try
import retrofit2.Response

class AdobeDataInsertionRemoteImpl(
    private val logger: Lazy<EventLogger>,
    private val api: ApiServiceBuilder<AdobeDataInsertionApi>,
) : AdobeDataInsertionRemote {

    override suspend fun sendData(dataAsXml: String): Try<Unit> {
        // Any Throwable, whether from building the service, creating the body or making the call,
        // becomes a Try.Failure instead of leaving the suspend function.
        val response: Try<Response<ResponseBody>> = try {
            val requestBody = dataAsXml.toRequestBody("application/xml".toMediaType())

            Try.Success(api.build().postData(requestBody))
        } catch (e: Throwable) {
            Try.Failure(e)
        }

        // Failures are reported as networking exceptions
        val kotlinResult = when (response) {
            is Try.Success -> response
            is Try.Failure -> Try.failure(response.throwable.toNetworkingException())
        }

        // The result is logged under the analytics screen name and this class's tag, then mapped
        // to Unit, which discards the response.
        return kotlinResult.logAndPassThrough(ScreenName.ANALYTICS, TAG, logger.get()).map {
            /* nothing to do */
        }
    }

    companion object {

        private val TAG = AdobeDataInsertionRemoteImpl::class.java.simpleName

    }

}
