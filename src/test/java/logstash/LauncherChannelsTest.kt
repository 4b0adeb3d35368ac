/*
 * Starts the app as a Fire TV, against a server started with "tv", and checks what the launcher
 * sync writes to the TV provider's channel table. The first test reads the inserts recorded by the
 * shadow content resolver. The second registers Channels as the provider, so the app's queries and
 * updates see the rows; it then runs the setup activity and expects still exactly the same two
 * channels.
 */
package logstash

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri
import android.provider.BaseColumns
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import start.Launch
import start.PlayServicesOnDevice
import tv.tou.android.launcher.amazon.live.SetupActivity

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
        // The feature must be set before the app starts, because the start is what schedules the
        // sync on a Fire TV.
        shadowOf(app.packageManager).setSystemFeature("amazon.hardware.fire_tv", true)
        Launch.run(Launch.launcherIntent())
        // Reads the recorded inserts again on each call and keeps only those made to the channels
        // URI.
        fun channels() = shadowOf(app.contentResolver).insertStatements
            .filter { it.uri == TvContract.Channels.CONTENT_URI }.map { it.contentValues }
        Launch.waitFor(20) { channels().size >= 2 }
        assertEquals(listOf("Canal Un", "Canal Deux"), channels().map { it.getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME) })
        assertEquals(listOf(70001, 70002), channels().map { it.getAsInteger(TvContract.Channels.COLUMN_ORIGINAL_NETWORK_ID) })
        // Collapsing the types to a set asserts that every inserted channel is a preview channel.
        assertEquals(setOf(TvContract.Channels.TYPE_PREVIEW), channels().map { it.getAsString(TvContract.Channels.COLUMN_TYPE) }.toSet())
    }

    @Test
    fun aSecondSyncUpdatesTheLaunchersChannelsInPlaceOfAddingThemAgain() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature("amazon.hardware.fire_tv", true)
        val launcher = Channels()
        // Routes TvContract.AUTHORITY to this provider, so the sync's queries return the rows it
        // inserted.
        ShadowContentResolver.registerProviderInternal(TvContract.AUTHORITY, launcher)
        Launch.run(Launch.launcherIntent())
        Launch.waitFor(20) { launcher.rows.size >= 2 }
        // The TV input's setup, which the launcher starts, syncs again.
        val setup = Launch.run(Intent(app, SetupActivity::class.java))
        Launch.waitFor(20) { setup.isFinishing }
        // Exactly two rows remain, so the second sync updated the rows it found by query; had it
        // inserted again, the list would hold four entries.
        assertEquals(listOf(70001, 70002), launcher.rows.map { it.getAsInteger(TvContract.Channels.COLUMN_ORIGINAL_NETWORK_ID) })
    }

    /** The launcher's channel table: the rows the app writes, each with the id the provider gives it. */
    class Channels : ContentProvider() {
        val rows = mutableListOf<ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The id is computed before the row is added, so ids run 1, 2, …; the first insert
            // stores id 1 and returns the channel URI for 1.
            rows += ContentValues(values).apply { put(BaseColumns._ID, rows.size + 1L) }
            return TvContract.buildChannelUri(rows.size.toLong())
        }
        /**
         * Ignores projection, selection, arguments and order, and returns every row's id and
         * original network id.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(BaseColumns._ID, TvContract.Channels.COLUMN_ORIGINAL_NETWORK_ID)).apply {
                rows.forEach { addRow(arrayOf(it.getAsLong(BaseColumns._ID), it.getAsInteger(TvContract.Channels.COLUMN_ORIGINAL_NETWORK_ID))) }
            }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
            // Finds the row whose id is the URI's last segment and merges the values into it.
            // single() throws if no row or more than one row has that id.
            rows.single { it.getAsLong(BaseColumns._ID) == ContentUris.parseId(uri) }.putAll(values)
            return 1
        }
        /**
         * Deletes nothing and reports zero rows.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }
}
