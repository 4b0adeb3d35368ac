package start

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.ReplacementServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.tou.android.home.views.OttHomeFragment
import tv.tou.android.home.views.activities.MainActivity

/** The start on a phone, from the launcher: the splash hands over to the phone shell and its home page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class PhoneStartTest {
    companion object {
        private lateinit var server: ReplacementServer

        @BeforeClass @JvmStatic fun startServer() {
            server = ReplacementServer.start(0)
            System.setProperty("ott.baseUrl", server.ottBaseUrl())
        }

        @AfterClass @JvmStatic fun stopServer() {
            server.stop()
            System.clearProperty("ott.baseUrl")
        }
    }

    @Test
    fun theSplashOpensTheHomePage() {
        val shown = Launch.run(Launch.launcherIntent())
        assertEquals(MainActivity::class.java, shown.javaClass)
        val host = (shown as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertEquals(OttHomeFragment::class.java, host.childFragmentManager.primaryNavigationFragment?.javaClass)
    }
}
