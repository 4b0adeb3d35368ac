package logstash

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.account.AccountManager2
import app.api2.ContentApi
import app.injection.App
import app.logstash3.EventStore
import app.playback.status.PlaybackStatusApi
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import start.Launch
import start.PlayServicesOnDevice
import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType

/**
 * The logstash queue (what the app logs is stored, then sent to the replacement server in batches) and
 * the work the app leaves for when it goes to the background.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class LogstashTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()

        /** How many events the server took while the former tests ran (each test's app sends its own report). */
        private var formerTestsEvents = 0
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    /** The logstash database, read as the app's store reads it. */
    private val queue get() = EventStore(app).getEvents().map { JsonParser.parseString(it.event) }

    /** The device is on Wi-Fi, the unmetered network the logstash work waits for. */
    @Before fun onWifi() {
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_METERED).forEach { shadowOf(wifi).addCapability(it) }
        network.setNetworkCapabilities(app.getSystemService(ConnectivityManager::class.java).activeNetwork, wifi)
    }

    @After fun serverTakesAnyBatch() {
        server.backend.logstashLimit(500)
        formerTestsEvents = server.backend.logstashEvents().size
    }

    /** Starts the app and opens a page: what the app fetches for it is logged, and waits for the next upload. */
    private fun queuedAfterTheStart(): List<JsonElement> {
        Launch.run(Launch.launcherIntent())
        Launch.run(Launch.link("https://app.example/parcourir"))
        Launch.waitFor(30) { queue.size >= 2 }
        return queue.also { assertTrue("events queued: ${it.size}", it.size >= 2) }
    }

    @Test
    fun inTheBackgroundTheLogstashWorkerSendsTheQueueInOneBatch() {
        val queued = queuedAfterTheStart()
        val batches = server.backend.logstashBatches().size
        Launch.background()
        fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("LogstashWork").get().single()
        Launch.waitFor(20) { queue.none { it in queued } && work().state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, work().state)
        assertTrue(queue.none { it in queued })
        val sent = server.backend.logstashBatches().drop(batches)
        assertEquals(1, sent.size)
        assertTrue(server.backend.logstashEvents().takeLast(sent.single()).containsAll(queued))
    }

    @Test
    fun aBatchTooLargeForTheServerIsHalved() {
        val queued = queuedAfterTheStart()
        server.backend.logstashLimit(queued.size - 1)
        val batches = server.backend.logstashBatches().size
        Launch.background()
        Launch.waitFor(20) { queue.none { it in queued } }
        val sent = server.backend.logstashBatches().drop(batches)
        assertTrue("batches: $sent", sent[0] >= queued.size)
        assertEquals(sent[0] / 2, sent[1])
        assertTrue(server.backend.logstashEvents().containsAll(queued))
    }

    @Test
    fun theDatabaseSizeIsSentAtMostOnceADay() {
        Launch.run(Launch.launcherIntent())
        fun reports() = server.backend.logstashEvents().drop(formerTestsEvents).map { it.asJsonObject }
            .filter { it["rc.eventType"]?.asString == "database.qos.dailyReport" }
        Launch.waitFor(10) { reports().isNotEmpty() }
        assertEquals(1, reports().size)
        // The app starts again the same day: no second report; a day later: one more.
        val sendDatabaseSize = App::class.java.getDeclaredMethod("sendDatabaseSize").apply { isAccessible = true }
        sendDatabaseSize.invoke(app)
        Launch.waitFor(2) { false }
        assertEquals(1, reports().size)
        app.preferences.logstashDatabaseTimestamp.setValue(System.currentTimeMillis() - 86_400_001L)
        sendDatabaseSize.invoke(app)
        Launch.waitFor(10) { reports().size == 2 }
        assertEquals(2, reports().size)
    }

    @Test
    fun inTheBackgroundThePlaybackStatusWorkerSendsTheSavedPositions() {
        Launch.run(Launch.launcherIntent())
        val accounts = Launch.graph<AccountManager2>("accountManager")
        Launch.await { accounts.login("membre@example.org", "motdepasse", true) }
        val rcId = accounts.user!!.rcid!!
        val (show, episode) = "la-maison-bleue" to "la-maison-bleue/S01E01"
        // A position saved while watching waits on the device for the next reset of the status.
        Launch.await { Launch.graph<PlaybackStatusApi>("playbackStatusApi").reportPlaybackStatus(rcId,
            MediaPlaybackStatus(episode, 10, 60, 600, ZonedDateTime.now()), episode, show, VideoStreamCounterType.NO_UPDATE) }
        fun onServer() = Launch.await { Launch.graph<ContentApi>("contentApi").getShow(show) }.getOrThrow().mediaPlaybackStatuses[episode]
        assertNull(onServer())
        Launch.background()
        fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("PlaybackStatusWork").get().single()
        Launch.waitFor(20) { work().state == WorkInfo.State.SUCCEEDED }
        assertEquals(WorkInfo.State.SUCCEEDED, work().state)
        assertEquals(60, onServer()?.seekTimeInSeconds)
    }
}
