/*
 * Fetches DRM licences and provisioning responses by POSTing through data sources from the
 * injected HTTP factory. The constructor's DrmInfo seeds the licence URL, token and header choice.
 * A 401 reply fetches fresh DrmInfo for the current media and replaces that state before the next
 * try, while 307/308 replies move to the Location URL. Key requests add a per-scheme Content-Type
 * and the auth header; provisioning requests send neither. Refresh failures reach the app through
 * onPlayerError only on the last allowed retry.
 */
package app.drm

import androidx.media3.common.C
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSpec
import adobe.result.Try
import app.player.DrmInfoSource
import player.events.PlaybackEventListener
import android.net.Uri
import android.util.Log
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.MediaDrmCallback
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.drm.models.DrmInfo
import com.syvetro.fx.player.media.models.MediaInfo
import java.util.UUID

class DrmLicenseFetcher<T : MediaInfo>(
    private val contentProviderService: DrmInfoSource<T>,
    private val dataSourceFactory: HttpDataSource.Factory,
    private val analyticsNotifier: PlaybackEventListener,
    drmInfo: DrmInfo,
    private val provideMediaInfoFromCurrentRequest: () -> T?,
    private val onPlayerError: (PlayerException) -> Unit
) : MediaDrmCallback {
    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        // Fails fast when no licence URL is stored; that state is written by updateDrmInfo, which
        // runs at construction and after each successful 401 refresh.
        val licenceUrl = licenceUrl
            ?: throw PlayerException.DrmException.NullDrmLicenceException(
                "No licence url set, please call ${::updateDrmInfo} during media source creation"
            )

        val drmInfo = mutableMapOf<String, String>()
        // The content type depends on the DRM scheme UUID: PlayReady gets XML, ClearKey JSON, and
        // any other scheme a binary type. PlayReady also needs the SOAPAction header below.
        drmInfo["Content-Type"] = when (uuid) {
            C.PLAYREADY_UUID -> "text/xml"
            C.CLEARKEY_UUID -> "application/json"
            else -> "application/octet-stream"
        }
        if (uuid == C.PLAYREADY_UUID) {
            drmInfo["SOAPAction"] = "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense"
        }

        return requestLicense(
            licenceUrl,
            request.data,
            pushAuthTokenHeader = true,
            defaultRequestProperties = drmInfo
        )
    }

    private var licenceUrl: String? = null
    /**
     * Sent as the auth header value on key requests. It is set by updateDrmInfo in init, so it is
     * initialised before any request can run.
     */
    private lateinit var currentAuthTokenHeader: String
    /**
     * Picks the header name that carries the token: x-dt-auth-token when true, Authorization
     * otherwise.
     */
    private var useDtAuthToken = false

    private fun requestLicense(
        licenceUrl: String,
        data: ByteArray,
        pushAuthTokenHeader: Boolean = false,
        defaultRequestProperties: Map<String, String> = HashMap()
    ): ByteArray {
        val drmDataSource = dataSourceFactory.createDataSource()

        // dataSource setup
        defaultRequestProperties.forEach {
            drmDataSource.setRequestProperty(it.key, it.value)
        }

        // request; a 401 refreshes the DRM info and a 307/308 follows the redirect,
        // both up to MAX_LICENSE_REQUEST_ATTEMPT times
        var url = licenceUrl
        // 401 and redirect replies share this counter, which is checked before it is incremented.
        // A 401 on attempt 5 still retries with isLastRetry true, and a failure on attempt 6 is
        // rethrown, so at most six requests are made.
        var attempt = 1
        while (true) {
            // Set inside the loop rather than with the fixed properties, so a token replaced by
            // refreshDrmInfo goes out on the next attempt.
            if (pushAuthTokenHeader) {
                drmDataSource.setRequestProperty(
                    if (useDtAuthToken) HEADER_X_DT_AUTH_TOKEN else HEADER_AUTHORIZATION,
                    currentAuthTokenHeader
                )
            }
            val dataSpec = DataSpec.Builder()
                .setHttpMethod(DataSpec.HTTP_METHOD_POST)
                .setHttpBody(data)
                .setUri(Uri.parse(url))
                .setUriPositionOffset(0)
                .setPosition(0)
                .setLength(-1L)
                .setKey(null)
                .setFlags(DataSpec.FLAG_ALLOW_GZIP)
                .build()

            val inputStream = DataSourceInputStream(drmDataSource, dataSpec)
            try {
                return Util.toByteArray(inputStream)
            } catch (e: HttpDataSource.InvalidResponseCodeException) {
                val statusCode = e.responseCode
                if (statusCode == 401 && attempt <= MAX_LICENSE_REQUEST_ATTEMPT) {
                    // Only a 401 on the very first attempt reports an expired session; later 401s
                    // just refresh.
                    handleFirstRetry(attempt == 1)
                    refreshDrmInfo(isLastRetry = attempt == MAX_LICENSE_REQUEST_ATTEMPT)
                } else if ((statusCode == 307 || statusCode == 308) && attempt <= MAX_LICENSE_REQUEST_ATTEMPT) {
                    url = getRedirectLocation(e)
                } else {
                    throw e
                }
            } finally {
                // Closed on every pass, whether the bytes were read, the reply triggers a retry or
                // the error is rethrown.
                Util.closeQuietly(inputStream)
            }
            attempt++
        }
    }

    /**
     * Takes the first value of the Location header, or an empty string when the header is absent
     * or has no values.
     */
    private fun getRedirectLocation(exception: HttpDataSource.InvalidResponseCodeException): String =
        exception.headerFields[HEADER_LOCATION]?.ifEmpty { null }?.get(0).orEmpty()

    private fun handleFirstRetry(isFirstRetry: Boolean) {
        if (isFirstRetry) {
            analyticsNotifier.notifyDrmSessionExpired()
        }
    }

    /**
     * A failed refresh leaves the previous URL and token in place, so the next attempt reuses
     * them.
     */
    private fun refreshDrmInfo(isLastRetry: Boolean) {

        // errors are sent to the app only on the last retry, earlier ones are only logged
        val mediaInfo = provideMediaInfoFromCurrentRequest()

        if (mediaInfo == null) {
            val ex = PlayerException.DrmException.RefreshDrmInfoException("Cannot refresh DRM info: MediaInfo is null.")
            if (isLastRetry) {
                onPlayerError(ex)
            } else {
                Log.w(DrmLicenseFetcher::class.java.simpleName, ex)
            }
            return
        }

        when (val drmInfoTry = contentProviderService.getDrmInfo(mediaInfo)) {
            is Try.Success -> updateDrmInfo(drmInfoTry.value)

            is Try.Failure -> {
                val ex = PlayerException.DrmException.RefreshDrmInfoException(
                    drmInfoTry.exception.message,
                    cause = drmInfoTry.exception
                )
                if (isLastRetry) {
                    onPlayerError(ex)
                } else {
                    Log.w(DrmLicenseFetcher::class.java.simpleName, ex)
                }
            }
        }
    }

    private fun updateDrmInfo(drmInfo: DrmInfo) {
        licenceUrl = drmInfo.licenseUrl
        currentAuthTokenHeader = drmInfo.authTokenHeader
        useDtAuthToken = drmInfo.useXdtAuthTokenHeader

        analyticsNotifier.notifyDrmInfoChanged(drmInfo)
    }

    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray {
        // The request data is decoded as UTF-8 and appended as a query parameter, and the POST
        // body is empty. No auth header or content type is set here.
        val postDataUri = "${request.defaultUrl}&signedRequest=${Util.fromUtf8Bytes(request.data)}"
        return requestLicense(postDataUri, Util.EMPTY_BYTE_ARRAY)
    }

    /**
     * Runs after the property initialisers above, so licenceUrl = null is applied first and is
     * then overwritten from the constructor's DrmInfo.
     */
    init {
        updateDrmInfo(drmInfo)
    }

    companion object {
        private const val HEADER_LOCATION = "Location"
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val HEADER_X_DT_AUTH_TOKEN = "x-dt-auth-token"
        private const val MAX_LICENSE_REQUEST_ATTEMPT = 5
    }
}
