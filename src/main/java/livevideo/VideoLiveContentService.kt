package livevideo

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import app.content.base.Card
import app.content.model.LineupItem
import app.live.LiveLineupItem
import app.live.PlayerLiveContent
import kotlinx.coroutines.flow.Flow
import video.player.MediaType2

interface VideoLiveContentService {

    /**
     * mediaType has a default but comes before required parameters, so callers omitting it must
     * pass the rest by name.
     */
    fun registerClient(mediaType: MediaType2 = MediaType2.LIVE, context: Context, fragmentManager: FragmentManager, resources: Resources)

    fun playLineupItem(liveLineupItem: LiveLineupItem)

    fun playLiveContent(playerLiveContent: PlayerLiveContent)

    fun playContentItem(item: LineupItem)

    /**
     * Retrieves playback notifications.
     *
     * @return A flow of unit data representing the notifications.
     */
    fun getPlaybackFlow(): Flow<Unit>

    /**
     * Retrieves live lineup notifications.
     *
     * @return A flow of unit data representing the notifications.
     */
    fun getLiveLineupFlow(): Flow<Unit>

    /**
     * Checks the tier of the provided [item], and plays it if acceptable.
     */
    fun playWithTierCheck(item: LiveLineupItem)

    /**
     * Plays the given [item], and performs additional actions based on the item's type and URL.
     */
    fun playItem(item: Card)

    /**
     * Pairs with registerClient; it releases the Android references and the presenter that
     * registerClient added.
     */
    fun unregisterClient()
}
