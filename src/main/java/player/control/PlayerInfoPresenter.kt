package player.control

import androidx.leanback.media.PlaybackGlueHost
import androidx.leanback.media.PlaybackTransportControlGlue
import androidx.leanback.media.PlayerAdapter
import android.content.Context
import com.syvetro.fx.player.controller.models.PlayerControllerState
import kotlin.math.abs
import video.player.OttMediaInfo
import app.player.PlayerController
import tv.tou.android.video.PlayerStringResources
import tv.tou.android.video.ui.view.applyTextAppearanceSpans
/**
 * Subclasses provide seeking; this class fills title and subtitle from the current playlist item.
 */
internal abstract class PlayerInfoPresenter(
    activityContext: Context,
    playerAdapter: PlayerAdapter,
    private val playerController: PlayerController
) : PlaybackTransportControlGlue<PlayerAdapter>(activityContext, playerAdapter) {

    abstract fun skipForward()

    abstract fun seekToStart()

    abstract fun commitSeek()

    abstract fun skipBackward()

    override fun onPreparedStateChanged() {
        super.onPreparedStateChanged()

        // When isPrepared is false, stops after super.onPreparedStateChanged() and leaves title and subtitle unchanged.
        if (!isPrepared) return

        // An item whose mediaInfo is not OttMediaInfo yields an empty title and subtitle.
        val mediaInfo =
            playerController.playlistController.getCurrentItem()?.mediaInfo as? OttMediaInfo
        val title = mediaInfo?.title.orEmpty()
        // A subtitle "Episode 2" becomes "Episode 2 | " plus the label; without a subtitle the
        // text starts with " | ".
        val subtitle = if (isAdPlaying()) {
            (
                (playerController.playlistController.getCurrentItem()?.mediaInfo
                    as? OttMediaInfo)?.subTitle.orEmpty() + " | " +
                    context.getString(PlayerStringResources.PLAYBACK_STATUS_LABEL)
                ).toDisplayText(context)
        } else {
            (playerController.playlistController.getCurrentItem()?.mediaInfo
                as? OttMediaInfo)?.toMediaDisplayText(context) ?: ""
        }

        setTitle(title)
        setSubtitle(subtitle)
    }

    override fun onMetadataChanged() {
        super.onMetadataChanged()

        // Unlike onPreparedStateChanged(), never appends the playback status label.
        val mediaInfo =
            playerController.playlistController.getCurrentItem()?.mediaInfo as? OttMediaInfo
        val title = mediaInfo?.title.orEmpty()
        val subtitle =
            (
                playerController.playlistController.getCurrentItem()?.mediaInfo
                    as? OttMediaInfo
                )?.toMediaDisplayText(context) ?: ""

        setTitle(title)
        setSubtitle(subtitle)
    }

    /**
     * Also true for the whole of a live stream, whatever the controller state.
     */
    fun isAdPlaying() =
        playerController.isLive() || playerController.state == PlayerControllerState.PLAYING_AD

    /**
     * The gap counts in either direction: 5000 against 4950 or 5050 gives 50, which is under 100,
     * so true.
     */
    fun isNearLiveEdge() =
        abs(playerAdapter.currentPosition - playerController.contentPosition) < 100L

    /**
     * The host shows its busy spinner while busy is true.
     */
    fun setBusy(busy: Boolean) {
        host?.playerCallback?.onBufferingStateChanged(busy)
    }

    override fun onAttachedToHost(host: PlaybackGlueHost) {
        super.onAttachedToHost(host)

        // Initialize title and subtitle
        setTitle(context.getString(PlayerStringResources.DEFAULT_TITLE))
        setSubtitle("")
    }
}

/**
 * Applies text appearance spans to a string using the provided context.
 *
 * @param context The [Context] used to resolve resources and styles.
 * @return A [CharSequence] with applied text appearance spans.
 */
private fun String.toDisplayText(context: Context): CharSequence =
    applyTextAppearanceSpans(context, this) ?: this

private fun OttMediaInfo.toMediaDisplayText(context: Context): CharSequence =
    subTitle?.toDisplayText(context) ?: ""
