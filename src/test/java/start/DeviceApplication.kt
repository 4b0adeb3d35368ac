package start

import android.content.ComponentName
import android.content.Intent
import androidx.datastore.core.DataStore
import app.datastore.DataStores
import com.google.firebase.sessions.SessionLifecycleService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app's Application, started as a new process would be, on a device that runs bound services.
 * Robolectric keeps a test's statics for the next test: the app's data stores (one per file, held by
 * DataStores) would still hold the last test's data, whose files are gone, so each start begins
 * without them. Robolectric also hands a bound service's connection a null binder unless told which
 * one to give, so Firebase's session service (which Crashlytics binds at start) gets its own binder,
 * as on a phone or TV. The device's hardware is in place before the app reads its device type
 * ([Launch.hardware]).
 */
class DeviceApplication : tv.tou.android.Application() {
    override fun onCreate() {
        // A crash ends the process on a device; here it fails the test that sees it (Launch.idle).
        Thread.setDefaultUncaughtExceptionHandler { _, e -> Launch.crashes += e }
        DataStores::class.java.declaredFields.filter { it.type == DataStore::class.java }
            .forEach { it.isAccessible = true; it.set(DataStores, null) }
        val service = ComponentName(this, SessionLifecycleService::class.java)
        val binder = Robolectric.buildService(SessionLifecycleService::class.java).create().get()
            .onBind(Intent().setComponent(service))
        shadowOf(this).setComponentNameAndServiceForBindService(service, binder)
        Launch.hardware(this)
        super.onCreate()
    }
}
