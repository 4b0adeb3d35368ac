package start

import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** App analytics on a TV (the legacy tier): the app's launch reaches Adobe data insertion with the device's context. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class AnalyticsTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    @Test
    fun theAppLaunchIsSent() {
        Launch.run(Launch.launcherIntent())
        val launch = { server.backend.adobeRequests().firstOrNull { "<linkName>appLaunch</linkName>" in it } }
        Launch.waitFor(15) { launch() != null }
        val sent = launch()
        assertTrue("nothing sent: ${server.backend.adobeRequests()}", sent != null)
        assertTrue(sent!!, "<city>Montréal</city>" in sent) // where the geo-IP places the device
    }
}
