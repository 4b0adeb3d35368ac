/*
 * Turns the player's mapped renderers, track groups and formats into a flat list of Track values,
 * and applies user choices back to the DefaultTrackSelector as parameter changes. refreshTracks
 * must succeed once before the typed lists, selectTrack or disableTrackType see any tracks, and it
 * then applies the closed-caption preference. Selecting and disabling report closed-caption state
 * through onClosedCaptionPreferenceChanged, and unsupported types go to onTrackManagerPlayerError.
 * Input format changes are matched to the first loaded track of that type and passed to the
 * analytics listener.
 */
package player.tracks

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.tracks.models.ClosedCaptionPreference
import com.syvetro.fx.player.tracks.models.Track
import com.syvetro.fx.player.tracks.models.TrackType
import player.events.PlaybackEventListener
import player.events.PlayerListener
import tracks.TrackManager
import java.util.UUID

internal class TrackSelectionManager(
    override val trackSelector: DefaultTrackSelector,
    private val onClosedCaptionPreferenceChanged: (ClosedCaptionPreference) -> Unit,
    private val onTrackManagerPlayerError: (PlayerException.TrackManagerException) -> Unit,
    private val analyticsEventsNotifier: PlaybackEventListener
) : TrackManager, PlayerListener {

    val sessionId: String = UUID.randomUUID().toString()
    /**
     * Only read by refreshTracks, where DEFAULT means the caller's previous preference is applied
     * instead.
     */
    private var closedCaptionPreference: ClosedCaptionPreference = ClosedCaptionPreference.DEFAULT

    private var tracks: List<Track> = emptyList()
    /**
     * Set by the first successful refreshTracks and never cleared here, so later calls return
     * false and keep the first list.
     */
    private var tracksLoaded = false
    private var playingAudioTrack: Track? = null
    private var playingVideoTrack: Track? = null

    /**
     * Each typed list re-filters the loaded tracks on every access and stays empty until
     * refreshTracks succeeds.
     */
    override val audioTracks
        get() = tracks.filter { it.type == TrackType.AUDIO }

    override val videoTracks
        get() = tracks.filter { it.type == TrackType.VIDEO }

    override val closedCaptionTracks
        get() = tracks.filter { it.type == TrackType.CLOSED_CAPTION }

    /**
     * A missing id, language or MIME type becomes an empty string, and a non-positive bitrate
     * becomes null: Format.NO_VALUE (-1) gives null, while 128000 stays 128000.
     */
    private fun createTrack(
        trackType: TrackType,
        format: Format, identifier: Track.ExoPlayerTrackIdentifier
    ) = Track(
        id = format.id ?: "",
        type = trackType,
        lang = format.language ?: "",
        mimeType = format.sampleMimeType ?: "",
        bitrate = format.bitrate.takeIf { it > 0 },
        exoPlayerIdentifier = identifier,
        label = format.label
    )

    private fun getTracksOfType(trackType: TrackType): List<Track> {
        return tracks.filter { it.type == trackType }
    }

    /**
     * FORCE_SHOW selects the first closed-caption track and does nothing when none is loaded. Any
     * other value disables closed captions, which also reports FORCE_HIDE through the callback.
     */
    private fun applyClosedCaptionPreference(preference: ClosedCaptionPreference) {
        if (preference == ClosedCaptionPreference.FORCE_SHOW) {
            getTracksOfType(TrackType.CLOSED_CAPTION).firstOrNull()?.let {
                selectTrack(it)
            }
        } else {
            disableTrackType(TrackType.CLOSED_CAPTION)
        }
    }

    /**
     * A video choice is a bitrate cap, not a fixed track: a bitrate of 2000000 limits adaptive
     * selection to 2000000, and a null bitrate leaves the builder unchanged.
     */
    private fun applyMaxVideoBitrate(
        builder: DefaultTrackSelector.Parameters.Builder,
        track: Track
    ): DefaultTrackSelector.Parameters.Builder {
        return track.bitrate?.let {
            builder.setMaxVideoBitrate(it)
        } ?: builder
    }

    /**
     * Pins the track by its renderer, group and track indices and re-enables its renderer, which
     * undoes an earlier disableTrackType. Without mapped track info the builder is returned
     * unchanged.
     */
    private fun applyRendererOverride(
        builder: DefaultTrackSelector.Parameters.Builder,
        track: Track
    ): DefaultTrackSelector.Parameters.Builder {
        var rendererBuilder = builder
        trackSelector.currentMappedTrackInfo?.let {
            // Precondition: the track must carry an ExoPlayer identifier, as the tracks built by
            // refreshTracks do.
            val identifier = track.exoPlayerIdentifier!!
            val rendererIndex = identifier.rendererIndex
            val mappedTrackGroup = it.getTrackGroups(rendererIndex) ?: return@let
            rendererBuilder = rendererBuilder
                .setOverrideForType(
                    TrackSelectionOverride(
                        mappedTrackGroup[identifier.trackGroupIndex],
                        identifier.trackIndex
                    )
                )
                .setRendererDisabled(rendererIndex, false)
        }
        return rendererBuilder
    }

    /**
     * Maps a Media3 renderer type to a TrackType. Any other type, such as metadata, becomes
     * UNKNOWN, and those tracks are still listed.
     */
    private fun trackTypeOfRenderer(type: Int) = when (type) {
        C.TRACK_TYPE_VIDEO -> TrackType.VIDEO
        C.TRACK_TYPE_AUDIO -> TrackType.AUDIO
        C.TRACK_TYPE_TEXT -> TrackType.CLOSED_CAPTION
        else -> TrackType.UNKNOWN
    }

    /**
     * Parameters.Builder setters change the same builder, so the helpers' return values can be
     * ignored and the final build carries their changes.
     */
    override fun selectTrack(selectedTrack: Track) {
        val builder = trackSelector.buildUponParameters()
        when (selectedTrack.type) {
            TrackType.VIDEO -> applyMaxVideoBitrate(builder, selectedTrack)
            TrackType.AUDIO -> applyRendererOverride(builder, selectedTrack)
            TrackType.CLOSED_CAPTION -> {
                onClosedCaptionPreferenceChanged(ClosedCaptionPreference.FORCE_SHOW)
                applyRendererOverride(builder, selectedTrack)
            }
            // Reports the error but leaves the builder untouched, so the setParameters call below
            // applies the current parameters again.
            TrackType.UNKNOWN -> {
                onTrackManagerPlayerError(
                    PlayerException.TrackManagerException.TrackTypeNotSupportedException(
                        "Invalid track type, only support Video, Audio or ClosedCaption"
                    )
                )
            }
        }
        trackSelector.setParameters(builder.build())
    }

    /**
     * Closed captions report FORCE_HIDE even when no such track is loaded. Only the renderer of
     * the first loaded track of this type is disabled, and with no matching track or identifier
     * the selector is left as is.
     */
    override fun disableTrackType(trackTypeToDisable: TrackType) {
        if (trackTypeToDisable == TrackType.CLOSED_CAPTION) {
            onClosedCaptionPreferenceChanged(ClosedCaptionPreference.FORCE_HIDE)
        }
        tracks.find {
            it.type == trackTypeToDisable
        }?.let {
            val rendererIndex = it.exoPlayerIdentifier?.rendererIndex ?: return@let
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setRendererDisabled(rendererIndex, true)
                    .build()
            )
        }
    }

    /**
     * Clears the overrides set through setOverrideForType, such as audio or closed-caption picks.
     */
    override fun resetSelection() {
        val builder = trackSelector.buildUponParameters()
        builder.clearOverrides()
        trackSelector.setParameters(builder.build())
    }

    /**
     * Clears the per-renderer selection overrides, which are a separate set from those cleared by
     * resetSelection.
     */
    override fun clearSelection() {
        val builder = trackSelector.buildUponParameters()
        builder.clearSelectionOverrides()
        trackSelector.setParameters(builder.build())
    }

    /**
     * Only removes the maximum video width and height limits; the bitrate cap from a video
     * selection stays.
     */
    override fun resetTrackParameters() {
        trackSelector.setParameters(trackSelector.buildUponParameters().clearVideoSizeConstraints().build())
    }

    /**
     * Returns true only when it builds the list. It returns false if tracks are already loaded or
     * the selector has no mapped track info.
     */
    override fun refreshTracks(previousClosedCaptionPreference: ClosedCaptionPreference): Boolean {
        if (tracksLoaded) return false
        val info: MappingTrackSelector.MappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return false
        var newTracks = mutableListOf<Track>()
        // Walks each renderer, then each group, then each track, so a renderer with 2 groups of 3
        // tracks adds 6 entries in that order.
        for (rendererIndex in 0..< info.rendererCount) {
            val trackGroups = info.getTrackGroups(rendererIndex)
            val groupsCount = trackGroups.length
            if (groupsCount <= 0) continue
            val trackTypeOfRenderer = trackTypeOfRenderer(
                info.getRendererType(rendererIndex)
            )

            for (groupIndex in 0..< groupsCount) {
                val group: TrackGroup = trackGroups[groupIndex]
                val tracksCount = group.length
                if (tracksCount <= 0) continue

                for (trackIndex in 0..< tracksCount) {
                    val format: Format = group.getFormat(trackIndex)
                    // Audio counts as descriptive when it has the describes-video or the alternate
                    // role flag. The trick-play flag is checked on every renderer type.
                    val isDescriptiveAudio = trackTypeOfRenderer == TrackType.AUDIO &&
                            ((format.roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO != 0) ||
                                    (format.roleFlags and C.ROLE_FLAG_ALTERNATE != 0))
                    val isTrickModeVideo = (format.roleFlags and C.ROLE_FLAG_TRICK_PLAY != 0)
                    // The identifier records the indices that applyRendererOverride uses later,
                    // plus the group's track count.
                    val identifier = Track.ExoPlayerTrackIdentifier(
                        rendererIndex,
                        groupIndex,
                        tracksCount,
                        trackIndex,
                        isDescriptiveAudio,
                        isTrickModeVideo
                    )

                    newTracks.add(createTrack(trackTypeOfRenderer, format, identifier))
                }
            }
        }
        tracksLoaded = true
        tracks = newTracks
        // An explicit FORCE_SHOW or FORCE_HIDE set through updateClosedCaptionPreference wins, and
        // DEFAULT falls back to the preference passed in.
        when (closedCaptionPreference) {
            ClosedCaptionPreference.FORCE_SHOW, ClosedCaptionPreference.FORCE_HIDE ->
                applyClosedCaptionPreference(closedCaptionPreference)

            ClosedCaptionPreference.DEFAULT ->
                applyClosedCaptionPreference(previousClosedCaptionPreference)

            else -> {
                // Do nothing
            }
        }

        return true
    }

    fun updateClosedCaptionPreference(selectionType: ClosedCaptionPreference) {
        closedCaptionPreference = selectionType
    }

    /**
     * The new format is wrapped with the first loaded audio track's identifier. With no audio
     * tracks or no identifier, nothing is recorded or sent to analytics.
     */
    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        audioTracks.firstOrNull()?.exoPlayerIdentifier?.let {
            createTrack(TrackType.AUDIO, format, it)
        }?.let {
            playingAudioTrack = it
            analyticsEventsNotifier.notifyPlayingTrackChanged(it)
        }
    }

    /**
     * Works like the audio handler, using the first loaded video track's identifier.
     */
    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        videoTracks.firstOrNull()?.exoPlayerIdentifier?.let {
            createTrack(TrackType.VIDEO, format, it)
        }?.let {
            playingVideoTrack = it
            analyticsEventsNotifier.notifyPlayingTrackChanged(it)
        }
    }
}
