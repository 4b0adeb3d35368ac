package app.injection

import androidx.activity.ComponentActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * Process start from the manifest: tv.tou.android.Application builds the root component, which
 * injects App, and App's start-up tasks run.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartupTest {

    @Test
    fun processStartInjectsAppAndRunsItsStartUpTasks() {
        val app = RuntimeEnvironment.getApplication() as tv.tou.android.Application
        assertSame(app, App.requireInstance())
        assertSame(PreviewedInjector::class.java, app.generatedComponent().javaClass)
        // recordAppStartTime stored a session id (the preference reads it back from its data store
        // asynchronously); WorkManager gets the injected worker factory.
        var waited = 0
        while (app.preferences.sessionId.value == null && waited++ < 50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertNotNull(app.preferences.sessionId.value)
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
        // The activity callbacks App registered track the top activity.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity, app.topActivityService.currentActivity)
    }
}
