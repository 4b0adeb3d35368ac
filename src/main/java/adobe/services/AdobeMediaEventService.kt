/*
 * Reports media playback to the Adobe media collection API through MediaEventApi. startSession
 * builds tracking and media parameters from the configuration, the visitor ID and the media
 * metadata, opens a session and pushes the merged values to the data layer. The session ID it
 * returns is then passed to sendEvent and setBeatFrequency. Events run as coroutines on the main
 * dispatcher, while heartbeat pings are scheduled on a main-looper Handler. Both take the playhead
 * from the provider set by setQosProvider, so until a provider is set they report 0.0.
 */
package adobe.services

import adobe.mappers.MediaParamsMapper
import com.syvetro.fx.api.adobe.models.MediaMetadataKeys
import adobe.result.ApiResult
import android.os.Handler
import android.os.Looper
import analytics.datalayer.DataLayerBridge
import app.analytics.api.MediaAnalyticsService
import app.analytics.api.MediaEventApi
import app.analytics.visitor.AnalyticIdsService
import dispatchers.CoroutineDispatchers
import dispatchers.DefaultDispatchers
import com.syvetro.fx.analytics.models.media.MediaQos
import com.syvetro.fx.analytics.models.media.MediaType
import com.syvetro.fx.api.adobe.models.AdobeMediaEventServiceConfiguration
import logging.Logger
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import dto.MediaEventDTO
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Adobe Media Event service
 */
class AdobeMediaEventService internal constructor(
  private val configuration: AdobeMediaEventServiceConfiguration,
  private val apiService: MediaEventApi,
  private val analyticIdsService: AnalyticIdsService,
  private val mediaDataLayerInterface: DataLayerBridge,
  private val logger: Logger,
  private val dispatchers: CoroutineDispatchers = DefaultDispatchers(),
) : MediaAnalyticsService, CoroutineScope {

  /**
   * While null, every ping and event reports a playhead of 0.0.
   */
  private var qosProvider: ((() -> MediaQos)?) = null
  /**
   * SupervisorJob keeps one failing send from cancelling the scope and the sends launched after
   * it.
   */
  private val scopeContext: CoroutineContext = SupervisorJob() + dispatchers.main

  override val coroutineContext: CoroutineContext
    get() = scopeContext

  /**
   * sendBeat launches a ping only while this is true. startBeat sets it and stopBeat clears it.
   */
  private var beatRunning: Boolean = false
  /**
   * Beat tasks run on the main thread, the same thread as the main dispatcher.
   */
  private var handler = Handler(Looper.getMainLooper())

  /**
   * mediaMeta is added after the app ID, so an "a.appid" entry in mediaMeta replaces the
   * configured one.
   */
  private fun buildAppMetadata(mediaMeta: Map<String, String>): Map<String, Any> {
    return buildMap {
      configuration.appId?.let { put("a.appid", it) }
      putAll(mediaMeta)
    }
  }

  /**
   * Later entries win: params overwrite customMetadata, and both can overwrite the session ID key.
   */
  private fun buildSessionParams(
    sessionId: String,
    customMetadata: Map<String, Any>,
    params: Map<String, Any>,
  ): Map<String, Any> {
    return buildMap<String, Any> {
      put("analytics.sessionId", sessionId)
      putAll(customMetadata)
      putAll(params)
    }
  }

  // Sends a beat, then schedules the next one after the same delay
  private fun createBeatTask(sessionId: String, delayInMs: Long): Runnable = Runnable {
    sendBeat(sessionId)
    // Each run schedules a fresh task, so there is always one pending callback, which
    // removeCallbacksAndMessages(null) removes to end the chain.
    handler.postDelayed(createBeatTask(sessionId, delayInMs), delayInMs)
  }

  /**
   * The prefixed "Chaine" key is tried first, then "ChaineMedianet", and an empty string is used
   * if neither is present.
   */
  private fun resolveChannel(mediaMeta: Map<String, String>): String {
    return mediaMeta[MediaMetadataKeys.prefixedKey("Chaine", configuration.appMetaPrefix)]
      ?: mediaMeta[MediaMetadataKeys.prefixedKey("ChaineMedianet", configuration.appMetaPrefix)]
      ?: ""
  }

  private fun sendBeat(sessionId: String) {
    val playbackRate = qosProvider?.invoke()?.playbackRatio ?: 0.0
    val dto = MediaEventDTO(
      eventType = "ping",
      params = emptyMap(),
      playhead = playbackRate,
      timestamp = System.currentTimeMillis(),
    )
    if (beatRunning) {
      launch {
        val result = apiService.sendEvent(sessionId, dto)
        if (result is ApiResult.Success) {
          logger.log(LogLevel.DEBUG, TAG, "Beat was sent to Adobe Media Event server with dto= $dto")
        } else if (result is ApiResult.Error) {
          logger.log(LogLevel.ERROR, TAG, "Error sending beat to Adobe Media Event server. Message = ${result.error.message}")
        }
      }
    }
  }

  /**
   * Clearing pending callbacks first keeps two beat chains from running at once. The first ping is
   * posted at once, not after the delay.
   */
  private fun startBeat(sessionId: String, delayInMs: Long) {
    handler.removeCallbacksAndMessages(null)
    beatRunning = true
    handler.post(createBeatTask(sessionId, delayInMs))
  }

  private fun stopBeat() {
    handler.removeCallbacksAndMessages(null)
    beatRunning = false
    logger.log(LogLevel.DEBUG, TAG, "Stop sending beat to Adobe Media Event server")
  }

  /**
   * The when is exhaustive, so a new MediaType value needs its own branch here or it will not
   * compile.
   */
  private fun contentTypeOf(mediaType: MediaType): String {
    return when (mediaType) {
      MediaType.ALBUM -> "AOD"
      MediaType.AUDIOBOOK -> "AOD"
      MediaType.PROGRAMME_EPISODE_AUDIO -> "AOD"
      MediaType.PROGRAMME_CLIP_AUDIO -> "AOD"
      MediaType.PODCAST -> "AOD"
      MediaType.WEBRADIO -> "AOD"
      MediaType.WEBRADIO_ANNOUNCEMENT -> "AOD"
      MediaType.RC_AUDIO -> "AOD"
      MediaType.VIDEO_TOU_TV -> "VOD"
      MediaType.LIVE_AUDIO -> "Live"
      MediaType.LIVE_TOU_TV -> "Live"
      MediaType.RC_AUDIO_LIVE -> "Live"
      MediaType.RC_VIDEO_LIVE -> "Live"
      MediaType.RC_VIDEO -> "VOD"
      MediaType.RC_VIDEO_PVR_TRANSITION -> "Live"
      MediaType.RC_VIDEO_PVR_VOD -> "VOD"
      MediaType.RC_VIDEO_PVR_LIVE -> "Live"
    }
  }

  /**
   * The value is seconds between pings: 10.0 gives a 10000 ms delay and 0.5 gives 500 ms. Zero or
   * a negative value stops the beat.
   */
  override fun setBeatFrequency(sessionId: String, frequency: Double) {
    if (frequency > 0.0) {
      startBeat(sessionId, (frequency * 1000).toLong())
    } else {
      stopBeat()
    }
  }

  override fun setQosProvider(provider: () -> MediaQos) {
    qosProvider = provider
  }

  override suspend fun startSession(
    playerTime: Double,
    timestamp: Long,
    mediaName: String,
    mediaId: String,
    mediaLengthInSeconds: Double,
    mediaMeta: Map<String, String>,
    mediaType: MediaType,
  ): ApiResult<String, Error> {
    val params = buildMap<String, Any> {
      put("analytics.trackingServer", configuration.trackingServer)
      put("analytics.reportSuite", configuration.reportSuite)
      put("analytics.enableSSL", configuration.enableSSL)
      put("visitor.marketingCloudOrgId", configuration.marketingCloudOrgId)
      put("visitor.marketingCloudUserId", analyticIdsService.visitorId)
      analyticIdsService.visitorId?.let { put("analytics.visitorId", it) }
      put("media.playerName", configuration.playerName)
      put("media.channel", resolveChannel(mediaMeta))
      // An explicit "distribution.mode" in mediaMeta takes precedence. Otherwise, for example,
      // LIVE_AUDIO maps to "Live".
      put("media.contentType", mediaMeta["distribution.mode"] ?: contentTypeOf(mediaType))
      put("media.id", mediaId)
      put("media.name", mediaName)
      put("media.length", mediaLengthInSeconds)
    }
    val customMetadata = buildAppMetadata(mediaMeta)
    val response = apiService.retrieveSessionId(
      playerTime = playerTime,
      timestamp = timestamp,
      eventType = "sessionStart",
      params = params,
      customMetadata = customMetadata,
    )
    // Only a successful start pushes to the data layer. The response is returned unchanged either
    // way.
    if (response.isSuccess) {
      val sessionId = if (response is ApiResult.Success) response.value else "error"
      mediaDataLayerInterface.pushDataLayer(
        buildSessionParams(sessionId, customMetadata, params),
      )
    }
    return response
  }

  override fun sendEvent(
    sessionId: String,
    eventType: String,
    params: Map<String, Any>?,
  ) {
    // Params are copied into a mutable map before normalizing, so the caller's map is not handed
    // to the mapper. Null params stay null.
    val normalizedParams = params?.toMutableMap()?.let {
      MediaParamsMapper.normalize(it)
    }

    // The send is fire-and-forget: its result is only logged, and the playhead and timestamp are
    // read when the coroutine runs, not when sendEvent is called.
    launch {
      val playbackRate = qosProvider?.invoke()?.playbackRatio ?: 0.0
      val dto = MediaEventDTO(
        eventType = eventType,
        params = normalizedParams,
        playhead = playbackRate,
        timestamp = System.currentTimeMillis(),
      )
      val result = apiService.sendEvent(sessionId, dto)
      if (result is ApiResult.Success) {
        logger.log(LogLevel.DEBUG, TAG, "Event $eventType was sent to Adobe Media Event server with dto= $dto")
      } else if (result is ApiResult.Error) {
        logger.log(LogLevel.ERROR, TAG, "Error sending event $eventType to Adobe Media Event server. Message = ${result.error.message}")
      }
    }
  }

  companion object {
    private val TAG: String = DefaultLogServiceTag.joinTags(
      "Service",
      AdobeMediaEventService::class.java.simpleName,
    )
  }
}
