package start

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.tou.android.R
import tv.tou.android.authentication.views.OttAccountFragment
import tv.tou.android.home.views.activities.MainActivity

/** The account on a phone, from the bottom menu's account page, through the pages' own views. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class PhoneAccountTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()
    }

    /** Opens the settings from the account page's settings button. */
    private fun openSettings(main: MainActivity): DialogFragment {
        val account = Launch.page(main) as OttAccountFragment
        account.requireView().findViewById<View>(R.id.options_button).performClick()
        Launch.idle(1000)
        return account.childFragmentManager.findFragmentByTag("settings") as DialogFragment
    }

    /** The switch of the settings row labelled [label], among the rows the settings list shows on screen. */
    private fun switchOf(settings: DialogFragment, label: Int): SwitchMaterial {
        val row = viewWithText(settings.requireView().findViewById<RecyclerView>(R.id.settings_list), settings.getString(label))!!.parent as View
        assertTrue("the row is laid out 0 px high", row.isShown && row.height > 0)
        return row.findViewById(R.id.setting_switch)
    }

    @Test
    fun settingsToggleWifiOnlyAndAutoplayAndTheyPersist() {
        val main = Launch.run(Launch.launcherIntent()) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.account
        Launch.idle(1000)
        val labels = listOf(R.string.settings_stream_over_wifi_only, R.string.settings_autoplay_next_episode)
        var settings = openSettings(main)
        val before = labels.map { switchOf(settings, it).isChecked }
        labels.forEach { switchOf(settings, it).performClick() }
        settings.dismiss()
        Launch.idle(1000)
        settings = openSettings(main)
        assertEquals(before.map { !it }, labels.map { switchOf(settings, it).isChecked })
    }

    @Test
    fun theSettingsLinkOpensTheSettings() {
        val link = Launch.link("https://app.example/settings-url")
        val main = Launch.run(link) as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown = host.childFragmentManager.fragments.map { it.javaClass.simpleName }
        assertTrue(shown.toString(), "OttSettingsFragment" in shown)
    }
}
