/*
 * Takes each data-layer object out of the app's graph by name, calls it through Launch.await and
 * checks the result against what the replacement server serves. The objects cover configuration,
 * the home section, a show, a category, live channels, search, favourites, watch progress and
 * geo-IP. Tests that need an account call signIn first. It builds the email from System.nanoTime,
 * so each call registers a different account on the server shared by the class.
 */
package data

import adobe.result.ApiResult
import app.api2.ContentApi
import app.content.model.Tier
import app.favorites.FavoriteService
import app.playback.status.PlaybackStatusApi
import com.syvetro.fx.api.geoip.models.GeoIpDto
import geoipcore.GeoIpSource
import java.time.ZonedDateTime
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Launch
import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType

/** The data layer's jobs through the objects the app's root component builds, against the replacement server.backend. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()
    }

    /**
     * A getter, not a stored value, so each read asks the graph again.
     */
    private val content: ContentApi get() = Launch.graph("contentApi")

    /** Registers and signs in a new account through the app's own account service, as the sign-in page does. */
    private fun signIn() {
        val account: auth.AuthSession = Launch.graph("userAccountService")
        val email = "viewer-${System.nanoTime()}@example.invalid"
        // Registration must succeed before the login, and both must return ApiResult.Success.
        assertTrue(Launch.await { account.register(email, "Secret-123", "Ada", "Viewer") } is ApiResult.Success)
        assertTrue(Launch.await { account.login(email, "Secret-123") } is ApiResult.Success)
    }

    @Test
    fun loadsTheAppConfiguration() {
        val repository: appconfiguration.AppConfigurationRepository = Launch.graph("appConfigurationRepository")
        val configuration = Launch.await { repository.getConfiguration() }.getOrThrow()
        // The endpoints are built on the server's base URL; for example the profiling endpoint is
        // base URL plus "profiling/".
        assertEquals(server.backend.baseUrl() + "media/validation/v2/", configuration.endpointValidationMedia)
        assertEquals(server.backend.baseUrl() + "profiling/", configuration.endpointProfiling)
        // The !! makes a missing subscriptionSettings fail the test rather than pass it.
        assertTrue(configuration.subscriptionSettings!!.isActive)
    }

    @Test
    fun loadsTheHomeSection() {
        val sections: app.ott.section.SectionDataSource = Launch.graph("sectionRepository")
        val home = Launch.await { sections.fetchSection("home") }.getOrThrow()
        assertEquals("Accueil", home.title)
        assertEquals(3, home.lineups.size)
    }

    @Test
    fun loadsAShowWithItsSeasons() {
        val content = content
        val show = Launch.await { content.getProgramDetails("la-maison-bleue", null, Tier.STANDARD) }.getOrThrow()
        assertEquals("La maison bleue", show.title)
        // The show has one content entry whose lineups hold 2 and 1 items, in that order.
        assertEquals(listOf(2, 1), show.content.single().showLineups.map { it.items.size })
    }

    @Test
    fun loadsACategory() {
        val repository = ott.remote.OttContentRepository(content) // as the category page's view model gets it
        // Blank strings are passed for the two arguments after the category key.
        val category = Launch.await { repository.fetchCategoryLineups("series", "", "") }.getOrThrow()
        assertEquals("Séries", category.title)
        assertEquals(listOf("Drame", "Comédie"), category.content!!.map { it.title })
    }

    @Test
    fun listsTheLiveChannels() {
        val content = content
        val live = Launch.await { content.getLiveEvents() }.getOrThrow()
        // Only the free-TV items are checked, in the order the server gives them.
        assertEquals(listOf("Canal Un", "Canal Deux"), live.freeTv.items.map { it.title })
    }

    @Test
    fun searchesTheCatalogue() {
        val search: search2.SearchService = Launch.graph("searchService")
        // "phare" matches two items, both titled "Le phare"; an empty query is expected to succeed
        // with no items rather than fail.
        assertEquals(listOf("Le phare", "Le phare"), Launch.await { search.search("phare") }.getOrThrow().items.map { it.title })
        assertEquals(emptyList<Any>(), Launch.await { search.search("") }.getOrThrow().items)
    }

    @Test
    fun addsListsAndRemovesAFavourite() {
        signIn()
        val favourites: FavoriteService = Launch.graph("favoriteService")
        // The first argument is the current favourite state: false adds and true removes. Each
        // call returns true, and a fetch after each call confirms the set of ids.
        assertEquals(true, Launch.await { favourites.toggleFavorite(false, "le-phare") }.getOrThrow())
        assertEquals(setOf("le-phare"), Launch.await { favourites.fetchFavorites() }.getOrThrow().favoriteIds)
        assertEquals(true, Launch.await { favourites.toggleFavorite(true, "le-phare") }.getOrThrow())
        assertEquals(emptySet<String>(), Launch.await { favourites.fetchFavorites() }.getOrThrow().favoriteIds)
    }

    @Test
    fun savesWatchProgressLocallyAndSyncsIt() {
        signIn()
        val playback: PlaybackStatusApi = Launch.graph("playbackStatusApi")
        val content = content
        val episode = "la-maison-bleue/S01E01"
        // 600 is the seek time in seconds that the assertions below look for.
        val status = MediaPlaybackStatus(episode, 40, 600, 1500, ZonedDateTime.now())
        Launch.await { playback.reportPlaybackStatus("rc-1", status, episode, "la-maison-bleue", VideoStreamCounterType.INCREMENT_UPDATE) }
        // The reported status is kept on the device: the local read returns 600 while the server's
        // show has no entry for the episode.
        val saved = Launch.await { playback.getMediaPlaybackStatuses("rc-1", "la-maison-bleue") }.getOrThrow()
        assertEquals(600, saved.mediaPlaybackStatuses[episode]?.seekTimeInSeconds)
        assertEquals(null, Launch.await { content.getShow("la-maison-bleue") }.getOrThrow().mediaPlaybackStatuses[episode])

        // Resetting the status is what sends the saved position to the server, after which the
        // show reports 600.
        Launch.await { playback.resetStatus("rc-1") }.getOrThrow()
        assertEquals(600, Launch.await { content.getShow("la-maison-bleue") }.getOrThrow().mediaPlaybackStatuses[episode]?.seekTimeInSeconds)
    }

    @Test
    fun loadsTheGeoIpAnswer() {
        // fetchGeoIp answers through success and failure callbacks. The future turns them into a
        // blocking get that throws ExecutionException if the failure callback ran, or
        // TimeoutException after 10 seconds.
        val answer = CompletableFuture<GeoIpDto>()
        Launch.graph<GeoIpSource>("geoIpSource").fetchGeoIp({ answer.complete(it) }, { answer.completeExceptionally(it) })
        val geo = answer.get(10, TimeUnit.SECONDS)
        assertEquals("CA", geo.countryCode)
        assertEquals("Montréal", geo.city)
    }
}
