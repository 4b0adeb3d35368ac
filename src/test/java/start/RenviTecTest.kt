package start

import androidx.fragment.app.Fragment
import ott.android.component.renvitec.presentation.RenviTecDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.tou.android.R
import tv.tou.android.home.views.OttHomeFragment

/** The sign-in wall (RenviTec) that a phone's first start shows over the home page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class RenviTecTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()
    }

    @Test
    fun theWallShowsItsMessagesAndSignInClosesIt() {
        val main = Launch.run(Launch.launcherIntent())
        fun wall(): Fragment? = Launch.page(main)!!.parentFragmentManager.fragments.filterIsInstance<RenviTecDialogFragment>().singleOrNull()
        val shown = Composed.texts(wall()!!.requireView())
        val expected = listOf(R.string.sign_in_wall_title, R.string.sign_in_wall_text_message, R.string.sign_in_wall_link_message,
            R.string.sign_in_wall_image_message, R.string.sign_in_wall_sign_in, R.string.sign_in_wall_dismiss).map { main.getString(it) }
        assertTrue(shown.toString(), shown.containsAll(expected))
        Composed.click(wall()!!.requireView(), main.getString(R.string.sign_in_wall_sign_in))
        assertEquals(null, wall())
        assertEquals(OttHomeFragment::class.java, Launch.page(main)?.javaClass)
    }
}
