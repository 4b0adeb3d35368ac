package start

import com.google.android.material.bottomnavigation.BottomNavigationView
import flags.FeatureFlagStorage
import ott.android.component.featureflag.FeatureFlagKey
import ott.android.component.renvitec.presentation.RenviTecDialogFragment
import ott.android.feature.hubpage.HubFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.tou.android.R
import tv.tou.android.authentication.views.OttAccountFragment
import tv.tou.android.explore.views.OttBrowseFragment
import tv.tou.android.home.views.OttHomeFragment
import tv.tou.android.home.views.activities.MainActivity

/** The start on a phone, from the launcher: the splash hands over to the phone shell and its home page; the bottom menu opens each tab's page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class PhoneStartTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()
    }

    @Test
    fun theSplashOpensTheHomePage() {
        val shown = Launch.run(Launch.launcherIntent())
        assertEquals(MainActivity::class.java, shown.javaClass)
        assertEquals(OttHomeFragment::class.java, Launch.page(shown)?.javaClass)
        // A first start shows the sign-in wall over the home page.
        assertTrue(Launch.page(shown)!!.parentFragmentManager.fragments.any { it is RenviTecDialogFragment })
    }

    @Test
    fun aDeepLinkOpensItsPage() {
        // The browse link has a page of its own; the home link is navigated by its URI in the graph.
        for ((path, page) in listOf("parcourir" to OttBrowseFragment::class.java, "" to OttHomeFragment::class.java)) {
            val link = Launch.link("https://app.example/$path")
            assertEquals(path, page, Launch.page(Launch.run(link))?.javaClass)
        }
    }

    @Test
    fun theBottomMenuOpensEachPage() {
        FeatureFlagStorage.setState(FeatureFlagKey.KIDS_SECTION_ENABLED, true) // as on the easter egg screen: the kids tab shows
        try {
            val main = Launch.run(Launch.launcherIntent()) as MainActivity
            val menu = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
            val pages = linkedMapOf(
                R.id.explore to OttBrowseFragment::class.java,
                R.id.kids to HubFragment::class.java,
                R.id.account to OttAccountFragment::class.java,
            )
            for ((item, type) in pages) {
                menu.selectedItemId = item
                Launch.idle(1000)
                assertEquals(main.resources.getResourceEntryName(item), type, Launch.page(main)?.javaClass)
                main.onBackPressedDispatcher.onBackPressed()
                Launch.idle(1000)
                assertEquals(OttHomeFragment::class.java, Launch.page(main)?.javaClass)
            }
            for (item in listOf(R.id.explore, R.id.home)) { menu.selectedItemId = item; Launch.idle(1000) }
            assertEquals(OttHomeFragment::class.java, Launch.page(main)?.javaClass)
        } finally {
            FeatureFlagStorage.setState(FeatureFlagKey.KIDS_SECTION_ENABLED, null)
        }
    }
}
