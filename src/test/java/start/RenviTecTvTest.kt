/*
 * Starts the app as a TV against a class-wide server run with "tv", and checks the sign-in wall,
 * which here is a fragment in the activity's own fragment manager. Signing in closes it onto the
 * main page, and a second launch no longer shows it. Dismissing it leads to the sign-up page
 * instead.
 */
package start

import androidx.fragment.app.FragmentActivity
import ott.android.component.renvitec.presentation.RenviTecFragmentTv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.tou.android.R
import tv.tou.android.authentication.views.SignUpFragmentTv
import tv.tou.android.home.views.MainPageFragment

/** The sign-in wall (RenviTec) that a TV's first start shows over the main page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class RenviTecTvTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    /**
     * Null when no wall fragment is attached, or when more than one is.
     */
    private fun wall(main: FragmentActivity) = main.supportFragmentManager.fragments.filterIsInstance<RenviTecFragmentTv>().singleOrNull()

    @Test
    fun theWallShowsItsMessagesAndSignInClosesItForGood() {
        val main = Launch.run(Launch.launcherIntent()) as FragmentActivity
        val shown = Composed.texts(wall(main)!!.requireView())
        val expected = listOf(R.string.sign_in_wall_title, R.string.sign_in_wall_text_message, R.string.sign_in_wall_link_message,
            R.string.sign_in_wall_image_message, R.string.sign_in_wall_dismiss, R.string.sign_in_wall_retry, R.string.sign_in_wall_sign_in)
            .map { main.getString(it) }
        assertTrue(shown.toString(), shown.containsAll(expected))
        Composed.click(wall(main)!!.requireView(), main.getString(R.string.sign_in_wall_sign_in))
        assertEquals(null, wall(main))
        assertEquals(MainPageFragment::class.java, Launch.page(main)?.javaClass)
        // The wall was seen: the next start goes straight to the main page.
        assertEquals(null, wall(Launch.run(Launch.launcherIntent()) as FragmentActivity))
    }

    @Test
    fun dismissingTheWallClosesItOverTheSignUpPage() {
        val main = Launch.run(Launch.launcherIntent()) as FragmentActivity
        Composed.click(wall(main)!!.requireView(), main.getString(R.string.sign_in_wall_dismiss))
        // The sign-up page has replaced the main page by the time dismiss returns, with no idling
        // in between.
        assertEquals(SignUpFragmentTv::class.java, Launch.page(main)?.javaClass)
        assertEquals(null, wall(main))
    }
}
