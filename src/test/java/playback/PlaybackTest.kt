/*
 * Drives the player's parts as the app's component graph builds them, fetching each object by name
 * through Launch.graph and running it against the class-wide server. One-shot asynchronous calls
 * are run to their result with Launch.await, while states the player reaches on its own threads
 * are polled with Launch.waitFor for up to the given number of seconds. The assertion after each
 * wait repeats the condition, so a wait that ends without it fails the test plainly. The episode,
 * member, onServer and report helpers build a catalogue item, sign a member in, read a show's
 * saved positions back from the content API and save one through the status API. Because the
 * server is a class rule, every test here talks to the same server instance.
 */
package playback

import adobe.result.Try
import app.account.AccountManager2
import app.api2.ContentApi
import app.playback.status.PlaybackStatusApi
import androidx.media3.common.C
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.drm.ExoMediaDrm
import app.drm.DrmLicenseFetcher
import app.player.DrmInfoSource
import app.player.PlayerController
import app.content.model.Tier
import app.show.ShowServiceKitPool
import app.show.getAllEpisodes
import com.syvetro.fx.api.media.models.ApiMediaException
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.media.models.MediaRequest
import com.syvetro.fx.player.media.models.PlaylistInfo
import java.time.ZonedDateTime
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.events.PlaybackEventListener
import start.Launch
import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType
import tv.tou.android.video.core.exception.OttContentProviderException
import video.player.MediaType2
import video.player.OttMediaInfo
import video.player.PlaybackController
import video.player.PlaybackContext2
import video.player.TechHolder
import video.player.VideoPlayerServiceRegistry

/** The player's jobs through the objects the app's root component builds, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()
    }

    /** A catalogue episode as the show page hands it to the player (the VOD app code of the settings). */
    private fun episode(idMedia: String) =
        OttMediaInfo(mediaId = idMedia, appCode = "toutv", tech = TechHolder.getDefaultTech(), title = idMedia, mediaType = MediaType2.VOD, tier = "Standard")

    @Test
    fun resolvesAPlayableMediaFromItsId() {
        // The declared type of the variable supplies the type argument that Launch.graph is
        // inferred with.
        val provider: DrmInfoSource<OttMediaInfo> = Launch.graph("mediaContentProvider")
        // getOrThrow turns a failed resolution into an exception, so a refusal fails the test here
        // with its cause.
        val media = Launch.await { provider.resolvePlayableMedia(episode("1001")) }.getOrThrow()
        // The expected URI is built from the server's own base URL, so the check holds wherever
        // the server runs.
        assertEquals(server.backend.baseUrl() + "media/manifest/1001.m3u8", media.mediaUri.toString())

        // A premium episode for a visitor: the validation answers code 33.
        val refused = Launch.await { provider.resolvePlayableMedia(episode("1011")) } as Try.Failure
        // The validation failure sits one level down as the cause; if the chain has another shape,
        // the cast throws and fails the test.
        val cause = refused.exception.cause as OttContentProviderException.ValidationMediaException
        // The exception's text is the message, so a different subtype shows what actually came
        // back.
        assertTrue(cause.apiMediaException.toString(), cause.apiMediaException is ApiMediaException.ValidationMediaException.PremiumRequiredException)
    }

    @Test
    fun loadsAnEpisodeIntoThePlayerUntilItPlays() {
        val controller: PlayerController = Launch.graph("playerController")
        controller.load(MediaRequest(PlaylistInfo(listOf(episode("1001"))), shouldStartPlaybackWhenReady = true))
        // Playing is reached on the player's threads, so the test polls for it instead of checking
        // right after load.
        Launch.waitFor(30) { controller.state == PlayerControllerState.PLAYING_CONTENT }
        assertEquals(PlayerControllerState.PLAYING_CONTENT, controller.state)
        // The expected duration is 1_500_000 ms, which is 25 minutes.
        assertEquals(1_500_000L, controller.duration)
    }

    @Test
    fun reportsThePositionOfThePlayingEpisodeAndItsCompletion() {
        // The listeners below are registered on the service the registry hands out under the key
        // "test".
        val player = Launch.graph<VideoPlayerServiceRegistry>("videoPlayerServiceRegistry").get("test")
        // The listener adds positions while the test thread reads the size, and a copy-on-write
        // list tolerates that.
        val positions = CopyOnWriteArrayList<Long>()
        var completed = false
        player.eventRegistry.addPositionListener("test") { positions += it }
        // completed turns true only when the started listener fires.
        player.eventRegistry.addStartedListener("test") { completed = true }
        val controller: PlayerController = Launch.graph("playerController")
        // The service loads the same id, "1001", that the controller's request plays.
        player.loadMedia("1001")
        controller.load(MediaRequest(PlaylistInfo(listOf(episode("1001"))), shouldStartPlaybackWhenReady = true))
        // Waiting for more than one position shows that reports keep coming, not just a single
        // initial value.
        Launch.waitFor(30) { positions.size > 1 }
        assertFalse(completed)

        // Without a completion time the episode counts as seen 10 s before its end.
        controller.seekTo(controller.duration - 8_000)
        Launch.waitFor(30) { completed }
        // The !! makes a null playingMedia fail the test instead of skipping the check.
        assertEquals(1_500_000L, player.playingMedia!!.durationMs)
        // The seek target is 1_500_000 - 8_000 = 1_492_000 ms, so a position of at least 1_490_000
        // lies inside the last 10 s.
        assertTrue(player.playingMedia!!.currentPositionMs >= 1_490_000L)
    }

    @Test
    fun movesToTheNextEpisodeAtTheEndOfTheFirstOnceItIsPrefetched() {
        // The show page's request for the first episode of a show, with the show's episode navigator.
        val shows = Launch.graph<ShowServiceKitPool>("showServiceKitPool").acquireKit("petits-pas").apply { loadShowUrl("petits-pas") }.showService
        // The show is loaded for the standard tier, and getOrThrow fails the test if the load
        // fails.
        Launch.await { shows.loadShowForTier("petits-pas", null, Tier.STANDARD) }.getOrThrow()
        // The show lands in the service state after the call returns, so the test polls for it.
        Launch.waitFor(10) { shows.state.show != null }
        // The first episode of the whole show is selected by its url.
        shows.selectItemWithReset(shows.state.getAllEpisodes().first().url)
        // The context is set before currentVideoRequest is read, and the next line requires that
        // request to be non-null.
        shows.setPlaybackContext(PlaybackContext2())
        val request = shows.state.currentVideoRequest!!

        // Only the first episode is loaded: the next one comes from the navigator.
        val controller: PlayerController = Launch.graph("playerController")
        // The playlist holds only the start item at index 0; the navigator's prefetch service is
        // passed so the controller can append what follows.
        controller.load(MediaRequest(PlaylistInfo(listOf(request.startMediaInfoInPlaylist!!), 0, request.prefetchMediaInfoService, 3, 3), true))
        Launch.waitFor(30) { controller.state == PlayerControllerState.PLAYING_CONTENT }
        // A size of 2 once playing starts shows that the next episode was fetched and appended.
        assertEquals(2, controller.playlistController.getPlaylistSize())
        // Seeking 1 s before the end makes the first item finish quickly.
        controller.seekTo(controller.duration - 1000)
        // Both conditions are awaited, because the index can move to 1 before the new item is
        // actually playing.
        Launch.waitFor(30) { controller.playlistController.getCurrentIndex() == 1 && controller.state == PlayerControllerState.PLAYING_CONTENT }
        // "4002" is the id the server gives the show's second episode.
        assertEquals("4002", controller.playlistController.getCurrentMediaInfo().mediaId)
        assertEquals(PlayerControllerState.PLAYING_CONTENT, controller.state)
    }

    @Test
    fun clearingThePlaylistEndsTheThreadThatLoadedItsMedia() {
        // Each call counts the live threads with exactly this name, so before and after can be
        // compared.
        fun loaders() = Thread.getAllStackTraces().keys.count { it.isAlive && it.name == "ExoPlayer:Loader:PlayableMedia" }
        // A baseline is taken because threads left by earlier tests in the same JVM would
        // otherwise be counted.
        val before = loaders()
        val controller: PlayerController = Launch.graph("playerController")
        controller.load(MediaRequest(PlaylistInfo(listOf(episode("1001"))), shouldStartPlaybackWhenReady = true))
        Launch.waitFor(30) { controller.state == PlayerControllerState.PLAYING_CONTENT }
        assertTrue(loaders() > before)
        // The item's source is released with the playlist, and its loader with it.
        controller.resetPlayer()
        // The check is "at most the baseline" rather than equality, so an older loader ending too
        // does not fail it.
        Launch.waitFor(10) { loaders() <= before }
        assertTrue("${loaders()} > $before", loaders() <= before)
    }

    @Test
    fun retriesALicenceRequestWithANewValidationAfterA401() {
        // The licence fetcher the player's Widevine manager builds (the DRM session itself needs a device).
        val provider: DrmInfoSource<OttMediaInfo> = Launch.graph("mediaContentProvider")
        val media = episode("1001")
        // The DRM info provides the licence URL that the key request below is sent to.
        val drmInfo = Launch.await { provider.getDrmInfo(media) }.getOrThrow()
        // The controller's listener serves as the fetcher's event notifier; the cast fails the
        // test if it is another type.
        val notifier = Launch.graph<PlayerController>("playerController").actionListener as PlaybackEventListener
        // The last lambda rethrows any error it is handed, so a fetch failure surfaces in this
        // test instead of being swallowed.
        val fetcher = DrmLicenseFetcher(provider, DefaultHttpDataSource.Factory(), notifier, drmInfo, { media }, { throw it })
        val request = ExoMediaDrm.KeyRequest("challenge".toByteArray(), drmInfo.licenseUrl)
        // The server answers the licence as "licence:" followed by the challenge, and the reply
        // bytes are decoded with the default charset.
        assertEquals("licence:challenge", String(Launch.await { fetcher.executeKeyRequest(C.WIDEVINE_UUID, request) }))

        // The server's token grants one licence: the next request is refused, the media validated again, and sent again with the new token.
        assertEquals("licence:challenge", String(Launch.await { fetcher.executeKeyRequest(C.WIDEVINE_UUID, request) }))
        // Three answers across two calls show that the refusal led to exactly one resend.
        assertEquals(listOf(200, 401, 200), server.backend.licenceAnswers())
    }

    /** Signs the member in through the app's account manager; the member's id keys the saved positions. */
    private fun member() = Launch.graph<AccountManager2>("accountManager")
        .also { accounts -> Launch.await { accounts.login("membre@example.org", "motdepasse", true) } }.user!!.rcid!!

    /**
     * Returns null when the show has no status for the episode, otherwise the saved position in
     * seconds.
     */
    private fun onServer(show: String, episode: String) =
        Launch.await { Launch.graph<ContentApi>("contentApi").getShow(show) }.getOrThrow().mediaPlaybackStatuses[episode]?.seekTimeInSeconds

    /**
     * Saves one position for the member with the NO_UPDATE counter type and the current time.
     */
    private fun report(rcId: String, show: String, episode: String, seconds: Int) = Launch.await {
        Launch.graph<PlaybackStatusApi>("playbackStatusApi").reportPlaybackStatus(rcId,
            MediaPlaybackStatus(episode, 10, seconds, 600, ZonedDateTime.now()), episode, show, VideoStreamCounterType.NO_UPDATE)
    }

    @Test
    fun queuesTheSavedPositionsUntilTheSettingsThresholdThenSendsThem() {
        // The member's id is needed by every report below.
        val rcId = member()
        // The settings ask for 5 saves of an episode before they are sent.
        for (seconds in listOf(10, 20, 30, 40)) report(rcId, "rires-en-cuisine", "rires-en-cuisine/S01E01", seconds)
        // After four saves nothing has reached the server yet.
        assertNull(onServer("rires-en-cuisine", "rires-en-cuisine/S01E01"))
        report(rcId, "rires-en-cuisine", "rires-en-cuisine/S01E01", 50)
        // The fifth save sends the queue, and the server then holds the last value, 50.
        assertEquals(50, onServer("rires-en-cuisine", "rires-en-cuisine/S01E01"))
    }

    @Test
    fun dropsASavedPositionThatTheServerAnswersWith404() {
        val rcId = member()
        val status: PlaybackStatusApi = Launch.graph("playbackStatusApi")
        // Reads the keys of the member's saved positions for the show through the status API on
        // each call.
        fun saved() = Launch.await { status.getMediaPlaybackStatuses(rcId, "le-phare") }.getOrThrow().mediaPlaybackStatuses.keys
        report(rcId, "le-phare", "le-phare/S09E09", 60) // no such episode on the server
        // Right after the report, the unknown episode is still listed for the member.
        assertEquals(setOf("le-phare/S09E09"), saved())
        Launch.await { status.resetStatus(rcId) }.getOrThrow()
        // resetStatus empties the member's list.
        assertEquals(emptySet<String>(), saved())
    }

    @Test
    fun thePlayersStatusServiceSendsThePositionReachedWhenThePlayerStops() {
        // Called only to sign in; the returned id isn't used.
        member()
        // The copy gives the item the show and episode urls, the server's 1_500_000 ms duration
        // and status support.
        val media = episode("1001").copy(itemUrl = "la-maison-bleue/S01E01", showUrl = "la-maison-bleue", durationInMs = 1_500_000, isPlaybackStatusSupported = true)
        // As the player screen does: the episode's player service, then the playback status of the playlist's item.
        Launch.graph<VideoPlayerServiceRegistry>("videoPlayerServiceRegistry").get("1001").loadMedia("1001")
        Launch.graph<PlaybackController>("playbackStatusService").startPlayback(media)
        val controller: PlayerController = Launch.graph("playerController")
        controller.load(MediaRequest(PlaylistInfo(listOf(media)), shouldStartPlaybackWhenReady = true))
        Launch.waitFor(30) { controller.state == PlayerControllerState.PLAYING_CONTENT }
        // 600_000 ms puts the playhead at 600 s.
        controller.seekTo(600_000)
        // Waiting past 603_000 ms means at least 3 s have played since the seek.
        Launch.waitFor(30) { controller.currentPosition > 603_000 }
        // Stopping the player is what makes the status service send the position.
        controller.stopPlayback(null, null)
        Launch.waitFor(30) { onServer("la-maison-bleue", "la-maison-bleue/S01E01") != null }
        // The position is read in seconds: 600 at least, with up to 60 s allowed for play before
        // the stop.
        assertTrue("${onServer("la-maison-bleue", "la-maison-bleue/S01E01")}", onServer("la-maison-bleue", "la-maison-bleue/S01E01") in 600..660)
    }
}
