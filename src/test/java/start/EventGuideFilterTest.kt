package start

import android.content.Intent
import android.net.Uri
import ott.android.feature.solsaro.SolsaRoFragmentTV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.tou.android.R

/** The TV event guide's filters: a guide link's filter applies to the guide, and its filter section shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class EventGuideFilterTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    @Test
    fun aGuideLinksFilterIsAppliedAndShown() {
        val link = Launch.launcherIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://app.example/guide/series?filter=comedie"))
        val main = Launch.run(link)
        val guide = Launch.page(main) as SolsaRoFragmentTV
        val view = guide.requireView()
        val button = main.getString(R.string.event_guide_filter_label)
        Launch.waitFor(10) { button in Composed.texts(view) }
        // The guide's key and the filter went to the server, and the filter section names the one chosen.
        assertEquals(listOf("comedie"), guide.viewModel.selectedTagsFlow.value)
        val shown = Composed.texts(view)
        assertTrue(shown.toString(), shown.containsAll(listOf(button, main.getString(R.string.selected_filters, listOf("Comédie")))))
    }
}
