package logstash

import android.media.tv.TvContract
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Launch
import start.PlayServicesOnDevice

/** On a Fire TV the app's start schedules the launcher sync, which puts the live channels on the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class LauncherChannelsTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    @Test
    fun theLauncherSyncInsertsThePreviewChannels() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature("amazon.hardware.fire_tv", true)
        Launch.run(Launch.launcherIntent())
        fun channels() = shadowOf(app.contentResolver).insertStatements
            .filter { it.uri == TvContract.Channels.CONTENT_URI }.map { it.contentValues }
        Launch.waitFor(20) { channels().size >= 2 }
        assertEquals(listOf("Canal Un", "Canal Deux"), channels().map { it.getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME) })
        assertEquals(listOf(70001, 70002), channels().map { it.getAsInteger(TvContract.Channels.COLUMN_ORIGINAL_NETWORK_ID) })
        assertEquals(setOf(TvContract.Channels.TYPE_PREVIEW), channels().map { it.getAsString(TvContract.Channels.COLUMN_TYPE) }.toSet())
    }
}
