/*
 * Connects the Google Cast framework's RemoteMediaClient to StateFlows and playback callbacks, and
 * turns app-level commands into Cast calls. createService builds the instance and calls
 * initialize, which fetches the shared CastContext asynchronously and hooks the configured
 * device-state and session-state services into it. Those services call back into
 * onCastStateChanged and onSessionStateChanged through the listeners registered in init.
 * refreshRemoteMediaClient attaches this object to the connected session's client, after which the
 * client's status, progress and preload callbacks keep the media, player-state, progress and
 * seekable-range flows current. Most commands act on whichever client is attached, and do nothing
 * when none is.
 */
package app.cast

import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.browser.nullIfEmpty
import app.cast2.CastPlaybackCallbacks
import app.cast2.CastSessionController
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import com.syvetro.fx.cast.models.AccessibilityOptionState
import com.syvetro.fx.cast.models.AccessibilityOptions
import com.syvetro.fx.cast.models.CastMedia
import com.syvetro.fx.cast.models.CastServiceConfiguration
import com.syvetro.fx.cast.models.CastState
import com.syvetro.fx.cast.models.PlayerProgress
import com.syvetro.fx.cast.models.PlayerState
import com.syvetro.fx.cast.models.PlayingMedia
import com.syvetro.fx.cast.models.PvrSeekableRange
import com.syvetro.fx.cast.models.SessionState
import com.syvetro.fx.analytics.models.media.millisToSeconds
import com.syvetro.fx.core.models.DefaultLogServiceTag
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * The constructor is private; instances come from createService, which also registers the service
 * with CastServiceHolder and starts initialization.
 */
internal class ChromecastService private constructor(
  private val configuration: CastServiceConfiguration
) : RemoteMediaClient.Callback(), CastSessionController, RemoteMediaClient.ProgressListener {

  // Key under which this service registers its state listeners
  private val listenerId: String = UUID.randomUUID().toString()
  /**
   * Each private MutableStateFlow below is written only inside this class and is exposed read-only
   * through the overriding property that follows it.
   */
  private val deviceNameState: MutableStateFlow<String?> = MutableStateFlow(null)
  override val connectedDeviceName: StateFlow<String?> = deviceNameState
  private val currentMediaState: MutableStateFlow<PlayingMedia?> = MutableStateFlow(null)
  override val playingMediaState: StateFlow<PlayingMedia?> = currentMediaState
  private val playerStateState: MutableStateFlow<PlayerState> = MutableStateFlow(PlayerState.UNKNOWN)
  override val playerState: StateFlow<PlayerState> = playerStateState
  /**
   * Holds 0/0 until the first onProgressUpdated tick arrives.
   */
  private val progressState: MutableStateFlow<PlayerProgress> = MutableStateFlow(PlayerProgress(0L, 0L))
  override val playerProgress: StateFlow<PlayerProgress> = progressState
  private val seekableRangeState: MutableStateFlow<PvrSeekableRange?> = MutableStateFlow(null)
  override val pvrSeekableRange: StateFlow<PvrSeekableRange?> = seekableRangeState.asStateFlow()
  private val sessionStateState: MutableStateFlow<SessionState> = MutableStateFlow(SessionState.UNKNOWN)
  /**
   * The last SessionState reported by the session-state service; only isCasting reads it.
   */
  private val sessionState: StateFlow<SessionState> = sessionStateState
  private val currentMediaIdState: MutableStateFlow<String?> = MutableStateFlow(null)
  override val currentMediaId: StateFlow<String?> = currentMediaIdState
  override val callbacks: CastPlaybackCallbacks = CastEventDispatcher()
  /**
   * Handed to CastContext.getSharedInstance; it runs each task it receives by posting it to the
   * main looper.
   */
  private val mainThreadExecutor: Executor = MainThreadExecutor()
  /**
   * Stays null until initialize's success listener runs; isInitialized and most session queries
   * depend on it.
   */
  private var castContext: CastContext? = null
  /**
   * The setter compares by equality, so assigning an equal or repeated value (for example null
   * twice) fires notifyCurrentMediaChanged only once.
   */
  var currentMedia: PlayingMedia? = null
    private set(value) {
      if (field != value) {
        field = value
        notifyCurrentMediaChanged()
      }
    }
  /**
   * Replaced only in refreshRemoteMediaClient, which also moves this object's callback and
   * progress-listener registrations to the new client.
   */
  private var remoteMediaClient: RemoteMediaClient? = null
  /**
   * False when no client is attached; isPaused below follows the same pattern.
   */
  override val isPlaying: Boolean
    get() {
      val remoteMediaClient = remoteMediaClient
      if ((remoteMediaClient != null) && remoteMediaClient.isPlaying) {
        return true
      }
      return false
    }
  override val isPaused: Boolean
    get() {
      val remoteMediaClient = remoteMediaClient
      if ((remoteMediaClient != null) && remoteMediaClient.isPaused) {
        return true
      }
      return false
    }

  /**
   * Null if any link in the chain is missing, such as no context, no session or no device.
   */
  override val deviceName: String?
    get() = castContext
      ?.getSessionManager()
      ?.getCurrentCastSession()
      ?.getCastDevice()
      ?.getFriendlyName()

  /**
   * Both listeners are keyed by listenerId and forward to the private handlers. They are
   * registered here, during construction, before initialize runs.
   */
  init {
    serviceConfiguration.sessionStateService.addSessionStateListener(
      listenerId
    ) { sessionState: SessionState ->
      this@ChromecastService.onSessionStateChanged(
        sessionState
      )
    }
    serviceConfiguration.deviceStateService.addStateListener(
      listenerId
    ) { castState: CastState -> this@ChromecastService.onCastStateChanged(castState) }
  }

  /**
   * A non-positive position gives NaN instead of a time; a positive one, for example 90000 ms, is
   * converted through millisToSeconds.
   */
  private fun getStartTimeSeconds(castMedia: CastMedia): Double {
    return if (castMedia.positionInMs > 0) {
      castMedia.positionInMs.millisToSeconds()
    } else {
      Double.NaN
    }
  }

  /**
   * Keys are written in a fixed order. appSpecificData and receiverImageData entries come after
   * the fixed keys, so an entry with the same key replaces the earlier value. Images are appended
   * with the summary image first.
   */
  private fun buildMetadata(castMedia: CastMedia): MediaMetadata {
    val mediaMetadata = MediaMetadata(castMedia.metadataMediaType)
    mediaMetadata.putString("appcode", castMedia.appCode)
    if (castMedia.rcId != null) {
      mediaMetadata.putString(
        "rcid",
        (castMedia.rcId)!!
      )
    }
    mediaMetadata.putString(
      MediaMetadata.KEY_TITLE,
      castMedia.title
    )
    mediaMetadata.putString("idmedia", castMedia.mediaId)
    mediaMetadata.putString(
      "hasAlreadyStartedInApp",
      java.lang.String.valueOf(castMedia.hasAlreadyStartedInApp)
    )
    if (castMedia.deviceId != null) {
      mediaMetadata.putString(
        "omnitureUniqueUserId",
        (castMedia.deviceId)!!
      )
    }
    if (castMedia.deviceType != null) {
      mediaMetadata.putString("deviceType", (castMedia.deviceType)!!)
    }
    if (castMedia.subtitle != null) {
      mediaMetadata.putString(
        MediaMetadata.KEY_SUBTITLE,
        (castMedia.subtitle)!!
      )
    }
    if (castMedia.seriesTitle != null) {
      mediaMetadata.putString(
        MediaMetadata.KEY_SERIES_TITLE,
        (castMedia.seriesTitle)!!
      )
    }
    if (castMedia.claims != null) {
      mediaMetadata.putString("claims", (castMedia.claims)!!)
    }
    if (castMedia.accessToken != null) {
      mediaMetadata.putString(
        "accessToken",
        (castMedia.accessToken)!!
      )
    }
    // The same URL serves as the image, "thumbnailurl" and "backgroundurl"; updateCurrentMedia
    // reads "thumbnailurl" back from the receiver's metadata.
    if (castMedia.summaryImageUrl != null) {
      mediaMetadata.addImage(
        WebImage(
          Uri.parse(
            (castMedia.summaryImageUrl)!!
          )
        )
      )
      mediaMetadata.putString(
        "thumbnailurl",
        (castMedia.summaryImageUrl)!!
      )
      mediaMetadata.putString(
        "backgroundurl",
        (castMedia.summaryImageUrl)!!
      )
    }
    for (entry in castMedia.appSpecificData.entries) {
      mediaMetadata.putString(entry.key, entry.value)
    }
    for (entry2 in castMedia.receiverImageData.entries) {
      mediaMetadata.putString(entry2.key, entry2.value)
      mediaMetadata.addImage(WebImage(Uri.parse(entry2.value)))
    }
    // Season and episode are stored with putInt, unlike the other fields, which are strings.
    if (castMedia.seasonNumber != null) {
      mediaMetadata.putInt(
        MediaMetadata.KEY_SEASON_NUMBER,
        castMedia.seasonNumber!!
      )
    }
    if (castMedia.episodeNumber != null) {
      mediaMetadata.putInt(
        MediaMetadata.KEY_EPISODE_NUMBER,
        castMedia.episodeNumber!!
      )
    }
    // The provider is called on every build. Both keys are written only when the provider exists
    // and returns a non-null config; the same rule applies to metaMediaConfig below.
    val validationMediaConfig = configuration.validationMediaConfig
    if (validationMediaConfig != null) {
      val config = validationMediaConfig.invoke()
      if (config != null) {
        mediaMetadata.putString("validationMediaUrl", config.url)
        mediaMetadata.putString(
          "validationMediaClientKey",
          config.clientKey
        )
      }
    }
    val metaMediaConfig = configuration.metaMediaConfig
    if (metaMediaConfig != null) {
      val metaConfig = metaMediaConfig.invoke()
      if (metaConfig != null) {
        mediaMetadata.putString("metaMediaConfigUrl", metaConfig.url)
        mediaMetadata.putString(
          "metaMediaConfigClientKey",
          metaConfig.clientKey
        )
      }
    }
    return mediaMetadata
  }

  /**
   * Empty when there is no client, no media status or no active track array.
   */
  private val activeTrackIds: List<Long>
    get() {
      val mediaStatus = remoteMediaClient?.getMediaStatus()
      val trackIds = mediaStatus?.activeTrackIds?.toList()
      return trackIds ?: emptyList()
    }

  // The first text track (closed captions)
  private fun findTextTrack(): MediaTrack? {
    // Returns the first text track in the receiver's track order, or null when there are no
    // tracks.
    for (track in mediaTracks) {
      if (track.getType() == MediaTrack.TYPE_TEXT) {
        return track
      }
    }
    return null
  }

  // An audio track; the described-video one is marked by its roles or its name
  private fun findDescriptionTrack(): MediaTrack? {
    for (track in mediaTracks) {
      val isAudioTrack = track.getType() == MediaTrack.TYPE_AUDIO
      // A non-null roles list is passed through nullIfEmpty; if that gives a result, the roles
      // alone decide, and otherwise the name test decides. For example, a track with roles
      // ["main"] named "English desc" is not treated as a description track.
      val description = if (track.getRoles() != null) {
        track.getRoles()
          ?.nullIfEmpty()
          ?.let {
            "description" in it ||
                "alternate" in it ||
                "public.accessibility.describes-video" in it
          }
          ?: track.name.isDescriptionName
      } else {
        track.name.isDescriptionName
      }
      if (isAudioTrack && description) {
        return track
      }
    }
    return null
  }

  /**
   * The mirror of findDescriptionTrack. It picks the first audio track whose roles contain "main",
   * or, without usable roles, whose name fails isDescriptionName; a track with a null name
   * therefore counts as main.
   */
  private fun findMainTrack(): MediaTrack? {
    for (track in mediaTracks) {
      val isAudioTrack = track.getType() == MediaTrack.TYPE_AUDIO
      val main = if (track.getRoles() != null) {
        track.getRoles()
          ?.nullIfEmpty()
          ?.let {
            "main" in it
          }
          ?: !track.name.isDescriptionName
      } else {
        !track.name.isDescriptionName
      }
      if (isAudioTrack && main) {
        return track
      }
    }
    return null
  }

  /**
   * Empty when the client, status, media info or track list is missing.
   */
  private val mediaTracks: List<MediaTrack>
    get() {
      val mediaStatus = remoteMediaClient?.getMediaStatus()
      val mediaTracks = if (mediaStatus != null) {
        mediaStatus.mediaInfo?.getMediaTracks()
      } else {
        null
      }
      return mediaTracks ?: emptyList()
    }

  /**
   * If there is no context, it calls initialize. That lookup is asynchronous, so castContext can
   * still be null right afterwards, and the result is then null. Only a connected session's client
   * is used; otherwise the current client is detached.
   */
  private fun refreshRemoteMediaClient(): RemoteMediaClient? {
    if (castContext == null) {
      initialize()
    }
    val remoteMediaClient2 = castContext
      ?.getSessionManager()
      ?.getCurrentCastSession()
      ?.takeIf { castSession: CastSession -> castSession.isConnected }
      ?.getRemoteMediaClient()
    // The old client is unregistered before the new one is registered, so its callbacks stop
    // reaching this object. Progress is requested every 1000 ms.
    if (remoteMediaClient != remoteMediaClient2) {
      if (remoteMediaClient != null) {
        remoteMediaClient!!.unregisterCallback(this)
        remoteMediaClient!!.removeProgressListener(this)
      }
      remoteMediaClient = remoteMediaClient2
      if (remoteMediaClient2 != null) {
        remoteMediaClient2.registerCallback(this)
        remoteMediaClient!!.addProgressListener(this, 1000)
      }
    }
    return remoteMediaClient
  }

  /**
   * Only CONNECTED and DISCONNECTED cause any action. With no connected session the client is
   * detached and currentMedia is left as it is; the device name is refreshed in both cases.
   */
  private fun onCastStateChanged(castState: CastState) {
    if (castState === CastState.CONNECTED || castState === CastState.DISCONNECTED) {
      val tmpRemoteMediaClient = refreshRemoteMediaClient()
      if (tmpRemoteMediaClient != null) {
        updateCurrentMedia(tmpRemoteMediaClient)
      }
      deviceNameState.value = deviceName
    }
  }

  /**
   * A stream duration of -1 marks a stream without a fixed length; only then is a range derived,
   * otherwise the flow is set to null.
   */
  private fun updateSeekableRange() {
    val range = if (remoteMediaClient != null && remoteMediaClient!!.getStreamDuration() == -1L)
      PvrSeekableRange.Companion.fromRemoteMediaClient(
        remoteMediaClient!!
      ) else null
    seekableRangeState.value = range
  }

  /**
   * Clearing currentMedia goes through its setter, so onMediaChanged(null) fires. The session
   * state is stored last, so isCasting reflects the new state only after these side effects have
   * run.
   */
  private fun onSessionStateChanged(sessionState: SessionState) {
    when (sessionState) {
      SessionState.UNKNOWN, SessionState.ENDING, SessionState.ENDED -> {
        this.currentMedia = null
        deviceNameState.value = null
      }

      SessionState.STARTED -> deviceNameState.value = deviceName
      else -> {}
    }
    sessionStateState.value = sessionState
  }

  /**
   * A null track gives UNAVAILABLE. A track whose id is in the receiver's active ids gives
   * ENABLED, and any other track gives DISABLED.
   */
  private fun toAccessibilityState(track: MediaTrack?): AccessibilityOptionState {
    return if (track == null) {
      AccessibilityOptionState.UNAVAILABLE
    } else {
      if (activeTrackIds.contains(track.getId())) {
        AccessibilityOptionState.ENABLED
      } else {
        AccessibilityOptionState.DISABLED
      }
    }
  }

  /**
   * Without a content id the current media becomes null. Otherwise a snapshot is built from the
   * receiver's metadata, using an empty title when none is present and the approximate position at
   * the time of the call.
   */
  private fun updateCurrentMedia(remoteMediaClient: RemoteMediaClient) {
    val contentId =
      if (remoteMediaClient.getMediaInfo() != null) remoteMediaClient.getMediaInfo()!!
        .getContentId() else null
    var playingMedia: PlayingMedia? = null
    if (contentId != null) {
      val metadata =
        if (remoteMediaClient.getMediaInfo() != null) remoteMediaClient.getMediaInfo()!!
          .getMetadata() else null
      val title =
        if (metadata != null) metadata.getString(MediaMetadata.KEY_TITLE) else null
      val subtitle =
        if (metadata != null) metadata.getString(MediaMetadata.KEY_SUBTITLE) else null
      val thumbnailUrl = if (metadata != null) metadata.getString("thumbnailurl") else null
      val approximateStreamPosition = remoteMediaClient.getApproximateStreamPosition()
      val isPlayingAd = remoteMediaClient.isPlayingAd
      val isPlaying = remoteMediaClient.isPlaying
      val isLiveStream = remoteMediaClient.isLiveStream()
      val accessibilityOptions: AccessibilityOptions = AccessibilityOptions(
        toAccessibilityState(findTextTrack()),
        toAccessibilityState(findDescriptionTrack())
      )
      playingMedia = PlayingMedia(
        contentId,
        title ?: "",
        subtitle,
        thumbnailUrl,
        approximateStreamPosition,
        isPlaying,
        isPlayingAd,
        isLiveStream,
        accessibilityOptions
      )
    }
    this.currentMedia = playingMedia
  }

  /**
   * The callback fires before the flows update; currentMediaId follows the PlayingMedia's mediaId.
   */
  private fun notifyCurrentMediaChanged() {
    this.callbacks.onMediaChanged(currentMedia)
    currentMediaState.value = currentMedia
    currentMediaIdState.value = currentMedia?.mediaId
  }

  /**
   * castMedia.mediaId becomes the content id, which updateCurrentMedia and onPreloadStatusUpdated
   * later read back from the receiver.
   */
  private fun buildMediaInfo(castMedia: CastMedia): MediaInfo {
    val mediaMetadata = buildMetadata(castMedia)
    val mediaInfoBuilder: MediaInfo.Builder = MediaInfo.Builder(castMedia.mediaId)
    return mediaInfoBuilder.setStreamType(castMedia.streamType)
      .setContentType(castMedia.mimeType)
      .setMetadata(mediaMetadata)
      .setStreamDuration(castMedia.streamDuration)
      .build()
  }

  /**
   * Queue items always autoplay, whatever castMedia.autoPlay says; only setMedia honours that
   * flag.
   */
  private fun buildQueueItem(castMedia: CastMedia): MediaQueueItem {
    val mediaInfo = buildMediaInfo(castMedia)
    val mediaQueueItemBuilder: MediaQueueItem.Builder = MediaQueueItem.Builder(mediaInfo)
    return mediaQueueItemBuilder.setAutoplay(true)
      .setPreloadTime(castMedia.preloadTimeInMs.millisToSeconds())
      .setStartTime(getStartTimeSeconds(castMedia))
      .build()
  }

  /**
   * Null for zero or negative positions, so setMedia leaves the load options' play position unset.
   */
  private fun getStartPosition(castMedia: CastMedia): Long? {
    return if (castMedia.positionInMs > 0L) castMedia.positionInMs else null
  }

  /**
   * Reports a null id when the receiver has nothing preloaded.
   */
  override fun onPreloadStatusUpdated() {
    val someRemoteMediaClient = remoteMediaClient ?: return
    val preloadedId = someRemoteMediaClient.getPreloadedItem()
      ?.getMedia()
      ?.getContentId()
    callbacks.onPreloadingMedia(preloadedId)
  }

  /**
   * For duration -1 the position is capped at the live seekable end. For example, position 125000
   * with end 120000 gives PlayerProgress(120000, 120000). Other durations pass through unchanged.
   * The seekable range is refreshed on every tick.
   */
  override fun onProgressUpdated(progress: Long, duration: Long) {
    val someRemoteMediaClient = remoteMediaClient
    val progressData =
      if (someRemoteMediaClient != null && duration == -1L) {
        val seekableRangeEnd = someRemoteMediaClient.getApproximateLiveSeekableRangeEnd()
        PlayerProgress(
          someRemoteMediaClient.getApproximateStreamPosition().coerceAtMost(seekableRangeEnd),
          seekableRangeEnd
        )
      } else PlayerProgress(progress, duration)
    progressState.value = progressData
    updateSeekableRange()
  }

  /**
   * The media snapshot is refreshed before the player state is mapped. For IDLE, the state is
   * published first and currentMedia is cleared afterwards, so observers see, for example,
   * PLAYBACK_FINISHED before onMediaChanged(null).
   */
  override fun onStatusUpdated() {
    val someRemoteMediaStatusClient = remoteMediaClient ?: return

    updateCurrentMedia(someRemoteMediaStatusClient)
    val mediaStatus = someRemoteMediaStatusClient.getMediaStatus() ?: return

    val state: PlayerState
    when (mediaStatus.getPlayerState()) {
      MediaStatus.PLAYER_STATE_IDLE -> when (mediaStatus.getIdleReason()) {
        MediaStatus.IDLE_REASON_FINISHED -> state = PlayerState.PLAYBACK_FINISHED
        MediaStatus.IDLE_REASON_CANCELED -> state = PlayerState.PLAYBACK_STOPPED
        // An interrupted idle is reported as loading rather than as stopped.
        MediaStatus.IDLE_REASON_INTERRUPTED -> state = PlayerState.PLAYBACK_LOADING
        MediaStatus.IDLE_REASON_ERROR -> state = PlayerState.PLAYBACK_ERROR
        MediaStatus.IDLE_REASON_NONE -> state = PlayerState.IDLE
        else -> state = PlayerState.IDLE
      }

      MediaStatus.PLAYER_STATE_PLAYING -> state = PlayerState.PLAYING
      MediaStatus.PLAYER_STATE_PAUSED -> state = PlayerState.PAUSED
      MediaStatus.PLAYER_STATE_BUFFERING -> state = PlayerState.BUFFERING
      MediaStatus.PLAYER_STATE_LOADING -> state = PlayerState.LOADING
      MediaStatus.PLAYER_STATE_UNKNOWN -> state = PlayerState.UNKNOWN
      else -> state = PlayerState.UNKNOWN
    }
    callbacks.onPlayerStateChanged(state)
    playerStateState.value = state
    if (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE) {
      this.currentMedia = null
    }
  }

  /**
   * play and pause use the client that is already attached and do not call
   * refreshRemoteMediaClient.
   */
  override fun play() {
    if (remoteMediaClient != null) {
      remoteMediaClient!!.play()
    }
  }

  override fun pause() {
    if (remoteMediaClient != null) {
      remoteMediaClient!!.pause()
    }
  }

  /**
   * Does nothing before initialization. The flag is passed through to the session manager;
   * disconnect passes false and stopCasting passes true.
   */
  override fun endCurrentSession(stopCasting: Boolean) {
    castContext?.getSessionManager()?.endCurrentSession(stopCasting)
  }

  /** Leaves the session; the receiver goes on playing. */
  override fun disconnect() {
    endCurrentSession(false)
  }

  /** Ends the session and stops the receiver's playback. */
  override fun stopCasting() {
    endCurrentSession(true)
  }

  /** Attaches the service to the current session's media client, initializing first if needed. */
  override fun startSession() {
    refreshRemoteMediaClient()?.let { updateCurrentMedia(it) }
  }

  /**
   * False before initialization or when there is no current session.
   */
  override val isConnected: Boolean
    get() = castContext?.getSessionManager()?.getCurrentCastSession()?.isConnected == true

  /** A session is starting, running or suspended (unknown, failed, ending and ended ones are not). */
  override val isCasting: Boolean
    get() = when (sessionState.value) {
      SessionState.UNKNOWN, SessionState.START_FAILED, SessionState.ENDING, SessionState.ENDED -> false
      else -> true
    }

  /**
   * Runs only while there is no context and the availability service's isDismissable returns true.
   * On success, both state services are attached before castContext is set and the callback fires.
   * On failure the error is only logged and castContext stays null, so a later
   * refreshRemoteMediaClient tries again.
   */
  override fun initialize() {
    if ((castContext == null) && serviceConfiguration.googlePlayApiAvailabilityService.isDismissable()) {
      CastContext
        .getSharedInstance(serviceConfiguration.appContext, mainThreadExecutor)
        .addOnSuccessListener { context: CastContext ->
          context.addCastStateListener(
            serviceConfiguration.deviceStateService
          )
          context
            .getSessionManager()
            .addSessionManagerListener(
              serviceConfiguration.sessionStateService,
              CastSession::class.java
            )
          castContext = context
          this.callbacks.onCastContextInitialized()
        }
        .addOnFailureListener { error: Exception -> serviceConfiguration.logger.error(TAG, error) }
    }
  }

  override fun isInitialized(): Boolean {
    return castContext != null
  }

  /**
   * Does nothing without a connected session. Autoplay follows castMedia.autoPlay, and a start
   * position is set only when it is positive.
   */
  override fun setMedia(castMedia: CastMedia) {
    val someRemoteMediaClient = refreshRemoteMediaClient() ?: return
    val mediaInfo = buildMediaInfo(castMedia)
    val loadOptionsBuilder = MediaLoadOptions.Builder().setAutoplay(castMedia.autoPlay)
    getStartPosition(castMedia)
      ?.let { startPosition: Long -> loadOptionsBuilder.setPlayPosition(startPosition) }
    someRemoteMediaClient.load(mediaInfo, loadOptionsBuilder.build())
  }

  /**
   * Adds or removes the text track id from the active set. For example, active [1, 3] with text
   * track 2 disabled becomes [1, 3, 2]. Nothing happens when there is no text track.
   */
  override fun toggleClosedCaptions() {
    findTextTrack()
      ?.let { textTrack: MediaTrack ->
        val trackIds = when (toAccessibilityState(textTrack)) {
          AccessibilityOptionState.ENABLED -> activeTrackIds - textTrack.getId()
          AccessibilityOptionState.DISABLED -> activeTrackIds + textTrack.getId()
          else -> null
        }
        if (trackIds != null) {
          this.remoteMediaClient?.setActiveMediaTracks(trackIds.toLongArray())
        }
      }
  }

  // Swaps between the described-video audio track and the main audio track
  override fun toggleDescribedVideo() {
    findDescriptionTrack()
      ?.let { descriptionTrack ->
        findMainTrack()
          ?.let { mainTrack ->
            val trackIds = when (toAccessibilityState(descriptionTrack)) {
              AccessibilityOptionState.ENABLED -> {
                activeTrackIds - descriptionTrack.getId() + mainTrack.getId()
              }

              AccessibilityOptionState.DISABLED -> {
                activeTrackIds + descriptionTrack.getId() - mainTrack.getId()
              }

              else -> null
            }
            if (trackIds != null) {
              remoteMediaClient?.setActiveMediaTracks(trackIds.toLongArray())
            }
          }
      }
  }

  /**
   * The payload is copied, and the session id is added as "mediaSessionId", replacing any caller
   * value under that key. The map is sent as a JSON string, and nothing is sent without a session.
   */
  override fun sendMessage(namespace: String, payload: Map<String, String>) {
    val currentSession = castContext
      ?.getSessionManager()
      ?.getCurrentCastSession()
    currentSession?.let { session: CastSession ->
      val payloadMap = payload.toMutableMap()
      val sessionId = session.getSessionId()
      sessionId?.let { id: String ->
        payloadMap.put(
          "mediaSessionId",
          id
        )
      }
      session.sendMessage(namespace, JSONObject(payloadMap as Map<*, *>).toString())
    }
  }

  /**
   * The duration comes from the stream, or, when that is unknown, from the seekable range.
   * Negative positions are clamped to 0, and any position at or past the duration seeks to
   * infinite; for example, duration 600000 with position 700000 goes to the end.
   */
  override fun seek(position: Long) {
    val someRemoteMediaClient = remoteMediaClient ?: return

    val streamDuration = someRemoteMediaClient.getStreamDuration()
    val duration = if (streamDuration != MediaInfo.UNKNOWN_DURATION) {
      streamDuration
    } else {
      PvrSeekableRange.Companion.fromRemoteMediaClient(someRemoteMediaClient)?.durationMs
        ?: -1L // Will cause seek to be at live
    }

    val seekOptions = MediaSeekOptions.Builder()
      .setPosition(position.coerceAtLeast(0L))
      .setIsSeekToInfinite(position >= duration)
      .build()

    someRemoteMediaClient.seek(seekOptions)
  }

  /**
   * Read by init and initialize to reach the state services, the app context and the logger.
   */
  override val serviceConfiguration: CastServiceConfiguration
    get() = configuration

  /**
   * Does nothing without a connected session. startPosition is the index of the first item to
   * play, repeat is off and the custom data is an empty JSON object.
   */
  override fun loadMediaList(castMediaList: List<CastMedia>, startPosition: Int) {
    val someRemoteMediaClient = refreshRemoteMediaClient() ?: return
    val queue = castMediaList.map { itemFromMedia: CastMedia ->
      this.buildQueueItem(
        itemFromMedia
      )
    }.toTypedArray()
    someRemoteMediaClient.queueLoad(queue, startPosition, MediaStatus.REPEAT_MODE_REPEAT_OFF, JSONObject())
  }

  /**
   * Null runnables are dropped; every other runnable is posted to the main looper.
   */
  private class MainThreadExecutor : Executor {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun execute(runnable: Runnable?) {
      if (runnable != null) {
        mainHandler.post(runnable)
      }
    }
  }

  companion object {
    /**
     * The holder receives the service before initialize runs, so it is set even if initialization
     * fails.
     */
    fun createService(configuration: CastServiceConfiguration): ChromecastService {
      val service: ChromecastService = ChromecastService(configuration)
      CastServiceHolder.setCastService(service)
      service.initialize()
      return service
    }

    private val TAG = DefaultLogServiceTag.joinTags(
      "Service",
      ChromecastService::class.java.simpleName
    )

    /**
     * "desc" matches in any case, while "dv" is case-sensitive. For example, "English DESC" is
     * true, "DV" is false and null is false.
     */
    private val String?.isDescriptionName: Boolean
      get() {
        if (this == null) {
          return false
        }
        return contains("desc", true) || contains("dv")
      }
  }
}
