package start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the app as the system would: each activity it starts is created in turn, the main looper's clock moving with the wait. */
object Launch {
    /** What crashed the app's threads since the last look (DeviceApplication makes this the process's handler). */
    val crashes: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

    /** Set by a test that expects the app to crash: its crashes are then left in [crashes]. */
    var crashesExpected = false

    /** Makes the device a TV (a 960x540dp landscape screen, television UI mode and the leanback feature); a phone otherwise. */
    fun device(tv: Boolean) {
        if (tv) {
            RuntimeEnvironment.setQualifiers("+w960dp-h540dp-land-television")
            shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        }
    }

    fun launcherIntent(): Intent = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }

    /** Starts [first] and each activity started after it, until nothing new starts for [quietSeconds]; returns the last one. */
    fun run(first: Intent, quietSeconds: Int = 3): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = first
        var activity: Activity? = null
        var quiet = 0
        while (quiet < quietSeconds * 10) {
            if (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, intent).setup().get()
                quiet = 0
            }
            idle(100)
            intent = shadowOf(app).nextStartedActivity
            if (intent == null) { quiet++; Thread.sleep(100) }
        }
        return activity!!
    }

    /** Lets the main looper run for [millis] of its clock. */
    fun idle(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        if (!crashesExpected) crashes.firstOrNull()?.let { crashes.clear(); throw AssertionError("the app crashed", it) }
    }
}
