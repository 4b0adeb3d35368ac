/*
 * Fetches in-app messages on the injected dispatcher. A service instance is built for each call.
 * Any throwable from building or fetching becomes a failed Try through toNetworkingException, so
 * callers see either a list or a failure.
 */
package app.inappmessaging

import adobe.result.Try
import apibuilder.ApiServiceBuilder
import com.syvetro.fx.core.network.extensions.models.toNetworkingException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import tv.tou.android.datasources.remote.ott.models.InAppMessageDto

class InAppMessageRemoteImpl constructor(
    private val defaultApiServiceBuilder: ApiServiceBuilder<InAppMessageApi>,
    private val dispatcher: CoroutineDispatcher
) : InAppMessageRemote {
    companion object {
        private val TAG = InAppMessageRemote::class.java.simpleName
    }

    /**
     * Retrofit returns a null body for non-2xx responses, so error statuses also come back as a
     * success with an empty list.
     */
    override suspend fun getInAppMessages(): Try<List<InAppMessageDto>> = wrapRemoteFetch {
        // A missing body is reported as an empty list
        Try.success(defaultApiServiceBuilder.build().fetchMessages().body() ?: emptyList())
    }

    /**
     * The inline lambda runs inside withContext, so both the build and the network call happen on
     * the dispatcher.
     */
    private suspend inline fun wrapRemoteFetch(crossinline fetchMessage: suspend () -> Try<List<InAppMessageDto>>): Try<List<InAppMessageDto>> {
        return withContext(dispatcher) {
            try {
                fetchMessage()
            } catch (e: Throwable) {
                Try.failure(e.toNetworkingException())
            }
        }
    }
}
