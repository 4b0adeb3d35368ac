package start

import androidx.fragment.app.FragmentActivity
import app.dialog.MessageDialog
import java.net.ServerSocket
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.tou.android.splash.views.SplashFragment
import tv.tou.android.splash.views.activities.SplashScreenActivity

/** The settings can't be fetched (nothing listens where the app's environment points): the splash stays and asks to exit. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class SettingsFailureTest {
    companion object {
        @BeforeClass @JvmStatic fun pointAtNothing() {
            // The start-up tasks that each new activity launches fetch the settings too, and throw when that
            // fails (they have no handler of their own).
            Launch.crashesExpected = true
            System.setProperty("app.device", "tv")
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty("ott.baseUrl", "http://127.0.0.1:$port/ott/")
        }

        @AfterClass @JvmStatic fun clear() {
            Launch.crashesExpected = false
            Launch.crashes.clear()
            System.clearProperty("ott.baseUrl")
            System.clearProperty("app.device")
        }
    }

    @Test
    fun aFailedSettingsFetchShowsTheExitDialog() {
        val shown = Launch.run(Launch.launcherIntent())
        assertEquals(SplashScreenActivity::class.java, shown.javaClass)
        val splash = (shown as FragmentActivity).supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<SplashFragment>().single()
        // The fetch is tried again five times, waiting longer each time.
        Launch.waitFor(seconds = 20) { splash.childFragmentManager.fragments.any { it is MessageDialog } }
        assertTrue(splash.childFragmentManager.fragments.any { it is MessageDialog })
    }
}
