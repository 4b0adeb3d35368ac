package start

import android.content.ComponentName
import android.content.Intent
import com.google.firebase.sessions.SessionLifecycleService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app's Application on a device that runs bound services: Robolectric hands a bound service's
 * connection a null binder unless told which one to give, so Firebase's session service (which
 * Crashlytics binds at start) gets its own binder, as on a phone or TV. A phone's hardware is in place
 * before the app reads its device type ([AppStart.phoneHardware]).
 */
class DeviceApplication : tv.tou.android.Application() {
    override fun onCreate() {
        val service = ComponentName(this, SessionLifecycleService::class.java)
        val binder = Robolectric.buildService(SessionLifecycleService::class.java).create().get()
            .onBind(Intent().setComponent(service))
        shadowOf(this).setComponentNameAndServiceForBindService(service, binder)
        AppStart.phoneHardware(this)
        super.onCreate()
    }
}
