/*
 * Turns the player's raw tracks into labelled video quality, audio and caption options and applies
 * the user's saved choices to the player. When the media registry reports a parse, refreshTracks
 * rebuilds the three option lists from the track selector, picks a video quality, a decodable
 * audio track and the caption state, then notifies the event listener. The current*Option fields
 * hold the active choice per kind and are updated by applyTrackSelection and clearTrackSelection.
 * Bitrates passed to setBitrates must be present before a parse for video options to get a
 * quality.
 */
package mediaprovider

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.syvetro.fx.player.tracks.models.Track
import com.syvetro.fx.player.tracks.models.TrackType
import device.DeviceInfo
import app.ids.stringify
import kotlin.math.abs
import app.player.PlayerController
import app.resources2.ResourceProvider
import settings2.AppSettings
import video.player.Bitrate
import video.player.DescriptiveTrackPattern
import video.player.ErrorMessageIds
import video.player.Language2
import video.player.OttMediaInfo
import video.player.PlayerTrack
import video.player.VideoEventListener
import video.player.VideoPlayerTrackManager
import video.player.isCaptionTrack
import video.player.toPlayerTrack

class PlayerTrackSelector(
    private val playerController: PlayerController,
    private val resourceService: ResourceProvider,
    private val eventsRegister: VideoEventListener,
    private val appPreferences: AppSettings
) : VideoPlayerTrackManager {
    /**
     * Updated before the selector lookup in applyTrackSelection, so it can name an option even
     * when no matching player track was found.
     */
    private var currentVideoOption: PlayerTrack? = null
    private var currentAudioOption: PlayerTrack? = null
    private var currentClosedCaptionOption: PlayerTrack? = null
    /**
     * Quality table from setBitrates; while empty, findBitrate returns null and every video option
     * gets the auto label.
     */
    private var bitrates: List<Bitrate> = emptyList()

    /**
     * Backs the appended auto video option and is the fallback track when a video option's id is
     * not among the selected tracks.
     */
    private val defaultVideoTrack = Track(
        "",
        TrackType.VIDEO,
        "",
        "",
        Int.MAX_VALUE,
        Track.ExoPlayerTrackIdentifier(0, 0, 0, 0)
    )
    private val autoBitrate = Bitrate(Int.MAX_VALUE, Int.MAX_VALUE, Int.MAX_VALUE, Bitrate.Quality.AUTO)
    private var videoOptions: List<PlayerTrack> = emptyList()
    private var audioOptions: List<PlayerTrack> = emptyList()
    private var closedCaptionOptions: List<PlayerTrack> = emptyList()

    /**
     * Registration and release use the same stringify() key, so release removes exactly this
     * listener.
     */
    init {
        playerController.mediaRegistry.addParsedListener(this.stringify()) { onPlayerChanged() }
    }

    private fun onPlayerChanged() {
        refreshTracks()
    }

    override fun getAudioTracks(): List<PlayerTrack> = audioOptions
    override fun getSubtitleTracks(): List<PlayerTrack> = videoOptions
    override fun getDescriptionTracks(): List<PlayerTrack> = closedCaptionOptions
    override fun getSubtitleTrack(): PlayerTrack? = currentAudioOption
    override fun getAudioTrack(): PlayerTrack? = currentVideoOption

    override fun release() {
        playerController.mediaRegistry.removeParsedListener(this.stringify())
    }

    /**
     * A preference that was never set reads as false.
     */
    override fun isClosedCaptionActive(): Boolean =
        appPreferences.playbackClosedCaptionActivated.value ?: false

    override fun isVideoDescriptionActive(): Boolean =
        appPreferences.playbackDescribedVideoActivated.value ?: false

    /**
     * Returns the table entry nearest to the given rate. Example: table bitrates 500 and 1500 with
     * input 1_200_000 give differences 700_000 and 300_000, so the 1500 entry is returned; on a
     * tie the earlier entry wins because only a strictly smaller difference replaces it.
     */
    override fun findBitrate(bitrateInBytesPerSecond: Long): Bitrate? {
        if (bitrates.isEmpty()) return null

        // Each table value is multiplied by 1000 so it is compared on the same scale as the input.
        val scaledBitrates = bitrates.map { it.bitrate * 1000 }

        var minIndex = 0
        var minDiff = abs(scaledBitrates[0] - bitrateInBytesPerSecond)
        for (i in 1 until scaledBitrates.size) {
            val diff = abs(scaledBitrates[i] - bitrateInBytesPerSecond)
            if (diff < minDiff) {
                minDiff = diff
                minIndex = i
            }
        }
        return bitrates[minIndex]
    }

    /**
     * Saves the option's quality id first, or null for an option without a bitrate, so the next
     * refresh's selectBitrateOption restores it.
     */
    override fun setAudioTrack(track: PlayerTrack) {
        appPreferences.playbackBitrateQuality.setValue(track.bitrate?.quality?.id)
        applyTrackSelection(track)
    }

    /**
     * The preference is saved before any lookup, so it persists even when no caption option
     * qualifies and the method returns early.
     */
    override fun setClosedCaptionActive(isClosedCaptionActivated: Boolean) {
        appPreferences.playbackClosedCaptionActivated.setValue(isClosedCaptionActivated)
        if (!isClosedCaptionActivated) {
            clearTrackSelection(PlayerTrack.TrackKind.CLOSED_CAPTION)
        } else {
            // Prefers the caption option whose language matches the app language, then the first
            // caption embedded in the video.
            val targetOption = getDescriptionTracks().find { track ->
                if(DeviceInfo.instance.isEnglishApp()) {
                    track.lang == PlayerTrack.Language2.ENGLISH
                } else {
                    track.lang == PlayerTrack.Language2.FRENCH
                }
            } ?: getDescriptionTracks().firstOrNull { it.isEmbeddedInVideo } ?: return
            applyTrackSelection(targetOption)
        }
    }

    /**
     * Re-applies the option returned by getSubtitleTrack, and the AUDIO branch of
     * applyTrackSelection then uses its paired described track only while the new preference is
     * on.
     */
    override fun setVideoDescriptionActive(isVideoDescriptionActivated: Boolean) {
        appPreferences.playbackDescribedVideoActivated.setValue(isVideoDescriptionActivated)
        getSubtitleTrack()?.let { applyTrackSelection(it) }
    }

    override fun setBitrates(bitrates: List<Bitrate>) {
        this.bitrates = bitrates
    }

    /**
     * Picks the first audio option whose id matches a player track for which MediaCodecUtil
     * reports a non-secure, non-tunneled decoder for its MIME type; nothing is applied if none
     * does.
     */
    private fun selectPreferredAudio() {
        val preferredAudio = getAudioTracks().find { audioTrack ->
            playerController.trackSelector?.tracks?.any { track ->
                track != null && track.id == audioTrack.id && MediaCodecUtil.getDecoderInfo(track.mimeType, false, false) != null
            } == true
        }
        preferredAudio?.let { applyTrackSelection(it) }
    }

    private fun applyClosedCaptionPreference() {
        setClosedCaptionActive(isClosedCaptionActive())
    }

    /**
     * An unset or stored quality id falls back to AUTO; if no video option carries the stored
     * quality, the auto entry that buildVideoOptions appends is used.
     */
    private fun selectBitrateOption() {
        val configuredQuality = appPreferences.playbackBitrateQuality.value?.let {
            Bitrate.Quality.fromId(it)
        } ?: Bitrate.Quality.AUTO
        val configuredTrack = getSubtitleTracks().find { it.bitrate?.quality == configuredQuality }
            ?: getSubtitleTracks().find { it.bitrate?.quality == Bitrate.Quality.AUTO }
            ?: return
        applyTrackSelection(configuredTrack)
    }

    /**
     * Classification follows the current item's content language, defaulting to French when the
     * item is not OttMediaInfo, rather than each track's own language.
     */
    private fun buildAudioOptions(rcAudioTracks: List<Track>) {
        val frenchNonDescribed = mutableListOf<PlayerTrack>()
        val englishNonDescribed = mutableListOf<PlayerTrack>()
        val frenchDescribed = mutableListOf<PlayerTrack>()
        val comedieTrackInfo = playerController.playlistController.getCurrentItem()?.mediaInfo as? OttMediaInfo
        val contentLanguage = comedieTrackInfo?.contentLanguage ?: Language2.FRENCH

        // Described tracks go to frenchDescribed and all others to englishNonDescribed, whichever
        // language label they receive.
        for (track in rcAudioTracks) {
            if (contentLanguage == Language2.ENGLISH && isAudioDescribed(track)) {
                frenchDescribed.add(createOption(track, ErrorMessageIds.englishDescribed, PlayerTrack.Language2.ENGLISH))
            } else if (contentLanguage == Language2.ENGLISH) {
                englishNonDescribed.add(createOption(track, ErrorMessageIds.english, PlayerTrack.Language2.ENGLISH))
            } else if (isAudioDescribed(track)) {
                frenchDescribed.add(createOption(track, ErrorMessageIds.frenchDescribed, PlayerTrack.Language2.FRENCH))
            } else {
                englishNonDescribed.add(createOption(track, ErrorMessageIds.french, PlayerTrack.Language2.FRENCH))
            }
        }

        // Pair each regular track with a described track of the same language
        for (track in englishNonDescribed) {
            // Each described option is removed once paired, so no described option is attached to
            // two regular options; example: a regular and a described French track yield one
            // option carrying the described one.
            val matchingDescribed = frenchDescribed.find { it.lang == track.lang }
            frenchNonDescribed.add(track.copy(videoDescription = matchingDescribed))
            matchingDescribed?.let { frenchDescribed.remove(it) }
        }

        // Described options left unpaired follow the regular options in the final list.
        frenchNonDescribed.addAll(frenchDescribed)
        audioOptions = frenchNonDescribed
    }

    /**
     * Accepts two-letter and three-letter French and English codes; any other track is kept with
     * the unknown label only if isCaptionTrack holds, otherwise it is dropped.
     */
    private fun buildClosedCaptionOptions(rcClosedCaptionTracks: List<Track>) {
        val newOptions = mutableListOf<PlayerTrack>()

        for (track in rcClosedCaptionTracks) {
            if (track.lang == "fra" || track.lang == "fr") {
                newOptions.add(createOption(track, ErrorMessageIds.french, PlayerTrack.Language2.FRENCH))
            } else if (track.lang == "eng" || track.lang == "en") {
                newOptions.add(createOption(track, ErrorMessageIds.english, PlayerTrack.Language2.ENGLISH))
            } else if (track.isCaptionTrack()) {
                newOptions.add(createOption(track, ErrorMessageIds.unknownLanguage, PlayerTrack.Language2.UNKNOWN))
            }
        }

        closedCaptionOptions = newOptions
    }

    private fun createOption(
        track: Track,
        trackNameResId: Int,
        language: PlayerTrack.Language2?,
        bitrate: Bitrate? = null,
    ): PlayerTrack =
        track.toPlayerTrack(resourceService.getString(trackNameResId), language, bitrate)

    /**
     * Options whose bitrate maps to AUTO are dropped, while options with no bitrate match stay
     * with the auto label, and one auto option built from defaultVideoTrack and autoBitrate is
     * always appended last.
     */
    private fun buildVideoOptions(rcVideoTracks: List<Track>) {
        videoOptions = rcVideoTracks.mapNotNull { track ->
            val bitrate = findBitrate(track.bitrate?.toLong() ?: 0)
            val resId = when (bitrate?.quality) {
                null, Bitrate.Quality.AUTO -> ErrorMessageIds.qualityAuto
                Bitrate.Quality.LD_224P -> ErrorMessageIds.quality224p
                Bitrate.Quality.LD_240P -> ErrorMessageIds.quality240p
                Bitrate.Quality.LD_270P -> ErrorMessageIds.quality270p
                Bitrate.Quality.LD_360P -> ErrorMessageIds.quality360p
                Bitrate.Quality.LD_480P -> ErrorMessageIds.quality480p
                Bitrate.Quality.LD_540P -> ErrorMessageIds.quality540p
                Bitrate.Quality.HD_720P -> ErrorMessageIds.quality720p
                Bitrate.Quality.HD_1080P -> ErrorMessageIds.quality1080p
            }
            val option = createOption(track, resId, null, bitrate)
            if (bitrate?.quality != Bitrate.Quality.AUTO) option else null
        } + createOption(defaultVideoTrack, ErrorMessageIds.qualityAuto, null, autoBitrate)
    }

    /**
     * The listener is removed first, so after one parse later parses do not trigger this again
     * until a new selector is built; with no track selector nothing is rebuilt or notified.
     */
    private fun refreshTracks() {
        playerController.mediaRegistry.removeParsedListener(this.stringify())
        val rcTrackSelector = playerController.trackSelector ?: return
        buildVideoOptions(rcTrackSelector.selectedTracks.filterNotNull())
        buildAudioOptions(rcTrackSelector.tracks.orEmpty().filterNotNull())
        buildClosedCaptionOptions(rcTrackSelector.enabledTracks.orEmpty().filterNotNull())
        // Selections run only after all three lists are built, because each selection reads the
        // option lists, and notifyParsed comes last so listeners see the applied choices.
        selectBitrateOption()
        selectPreferredAudio()
        applyClosedCaptionPreference()
        eventsRegister.notifyParsed()
    }

    /**
     * Counts as described if the track has the describes-video role, its lowercased label (or id
     * when the label is null) contains both audio and dv, or it matches DescriptiveTrackPattern.
     */
    private fun isAudioDescribed(track: Track): Boolean {
        val trackName = (track.label ?: track.id).lowercase()
        return track.exoPlayerIdentifier.isRoleDescribesVideo == true ||
                (trackName.contains("audio") && trackName.contains("dv")) ||
                DescriptiveTrackPattern.pattern.containsMatchIn(trackName)
    }

    /**
     * Records the option as current for its kind, then finds the player track with the same id in
     * the list for that kind: selected tracks for video, all tracks for audio, enabled tracks for
     * captions.
     */
    private fun applyTrackSelection(track: PlayerTrack) {
        var localTrack = track
        val rcTrack: Track = when (localTrack.type) {
            PlayerTrack.TrackKind.VIDEO -> {
                currentVideoOption = localTrack
                playerController.trackSelector?.selectedTracks?.find { it?.id == localTrack.id }
                    ?: defaultVideoTrack
            }

            PlayerTrack.TrackKind.AUDIO -> {
                currentAudioOption = localTrack
                // The original option is already stored as current, so the described swap is
                // undone when description is later turned off and the option is re-applied.
                if (isVideoDescriptionActive()) {
                    localTrack = localTrack.videoDescription ?: localTrack
                }
                playerController.trackSelector?.tracks?.find { it?.id == localTrack.id }
            }

            PlayerTrack.TrackKind.CLOSED_CAPTION -> {
                currentClosedCaptionOption = localTrack
                playerController.trackSelector?.enabledTracks?.find { it?.id == localTrack.id }
            }
            else -> null
        } ?: return
        // Reached only when a player track was resolved; an unmatched audio or caption option, or
        // an UNKNOWN kind, leaves the selector unchanged.
        playerController.trackSelector?.selectTrack(rcTrack)
    }

    /**
     * Clears the stored option for the kind and disables that whole track type in the selector.
     */
    private fun clearTrackSelection(trackType: PlayerTrack.TrackKind) {
        val rcTrackKind = when (trackType) {
            PlayerTrack.TrackKind.VIDEO -> {
                currentVideoOption = null
                TrackType.VIDEO
            }

            PlayerTrack.TrackKind.AUDIO -> {
                currentAudioOption = null
                TrackType.AUDIO
            }

            PlayerTrack.TrackKind.CLOSED_CAPTION -> {
                currentClosedCaptionOption = null
                TrackType.CLOSED_CAPTION
            }

            // UNKNOWN has no stored option to clear and only disables the unknown track type.
            PlayerTrack.TrackKind.UNKNOWN -> TrackType.UNKNOWN
        }
        playerController.trackSelector?.disableTrackType(rcTrackKind)
    }
}
