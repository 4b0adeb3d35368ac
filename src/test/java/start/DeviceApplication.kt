package start

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.datastore.core.DataStore
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import app.datastore.DataStores
import com.google.firebase.sessions.SessionLifecycleService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The app's Application, started as a new process would be, on a device that runs bound services.
 * Robolectric keeps a test's statics for the next test: the app's data stores (one per file, held by
 * DataStores) would still hold the last test's data, whose files are gone, so each start begins
 * without them, and without the libraries' other process-wide state. Robolectric also hands a bound
 * service's connection a null binder unless told which one to give, so Firebase's session service
 * (which Crashlytics binds at start) gets its own binder, as on a phone or TV. The device's hardware
 * is in place before the app reads its device type ([Launch.hardware]). As the system does (and
 * Robolectric doesn't), the manifest's content providers are created before the app's onCreate, and
 * the app's process is named after its package.
 */
class DeviceApplication : tv.tou.android.Application() {
    override fun onCreate() {
        // A crash ends the process on a device; here it fails the test that sees it (Launch.idle).
        // What a former test's app threw after that test ended isn't this test's: it is only printed.
        Launch.crashes.onEach { System.err.println("A former test's app crashed: ${it.stackTraceToString()}") }.clear()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> Launch.crashes += e }
        DataStores::class.java.declaredFields.filter { it.type == DataStore::class.java }
            .forEach { it.isAccessible = true; it.set(DataStores, null) }
        // So are androidx.startup's record of what it started, WorkManager's instance, and the process lifecycle's
        // count of started activities and its observers.
        listOf(AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDefaultInstance",
            WorkManagerImpl::class.java to "sDelegatedInstance")
            .forEach { (type, name) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
        // So is compose's main-thread dispatcher, which runs every screen's recomposition and effects: a former test's
        // dispatch whose callback Robolectric dropped with the main looper's queue leaves it marked as posted, so
        // nothing sent to it ran again (a compose screen stayed as first drawn). It is marked free and posts anew.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val field = { name: String -> AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true } }
        synchronized(field("lock").get(ui)) { listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { field(it).set(ui, false) } }
        ui.dispatch(EmptyCoroutineContext) {}
        val process = ProcessLifecycleOwner.get()
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to LifecycleRegistry(process))
            .forEach { (name, value) -> ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(process, value) }
        val service = ComponentName(this, SessionLifecycleService::class.java)
        val binder = Robolectric.buildService(SessionLifecycleService::class.java).create().get()
            .onBind(Intent().setComponent(service))
        shadowOf(this).setComponentNameAndServiceForBindService(service, binder)
        Launch.hardware(this)
        // The system creates the manifest's content providers before the Application's onCreate (Robolectric
        // only when first asked): androidx.startup's, among them, starts the process lifecycle.
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { contentResolver.acquireContentProviderClient(it.authority)?.close() }
        // The system names the app's process after its package where the manifest names none; WorkManager runs
        // work only in that default process.
        applicationInfo.processName = applicationInfo.processName ?: packageName
        super.onCreate()
    }
}
