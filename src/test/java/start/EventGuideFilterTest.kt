package start

import androidx.activity.ComponentActivity
import ott.android.feature.solsaro.SolsaRoFragmentTV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.tou.android.R

/**
 * The TV event guide's filters: a guide link's filter applies to the guide, and its filter section shows it; the
 * section's button opens the filter screen, which lists the guide's filters and applies those chosen when left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class EventGuideFilterTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    @Test
    fun aGuideLinksFilterIsShownAndTheFilterScreenAppliesAnother() {
        val link = Launch.link("https://app.example/guide/series?filter=comedie")
        val main = Launch.run(link)
        val guide = Launch.page(main) as SolsaRoFragmentTV
        val view = guide.requireView()
        val button = main.getString(R.string.event_guide_filter_label)
        Launch.waitFor(10) { button in Composed.texts(view) }
        // The guide's key and the filter went to the server, and the filter section names the one chosen.
        assertEquals(listOf("comedie"), guide.viewModel.selectedTagsFlow.value)
        assertTrue(Composed.texts(view).toString(), main.getString(R.string.selected_filters, listOf("Comédie")) in Composed.texts(view))
        // The button opens the filter screen with the guide's filters; a choice is applied when the screen is left.
        Composed.click(view, button)
        Launch.waitFor(5) { "Drame" in Composed.texts(view) }
        assertTrue(Composed.texts(view).toString(), Composed.texts(view).containsAll(listOf("Drame", "Comédie", "Documentaire")))
        Composed.click(view, "Drame")
        (main as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        val chosen = main.getString(R.string.selected_filters, listOf("Drame", "Comédie"))
        Launch.waitFor(10) { chosen in Composed.texts(view) }
        assertEquals(listOf("drame", "comedie"), guide.viewModel.selectedTagsFlow.value)
        assertTrue(Composed.texts(view).toString(), chosen in Composed.texts(view))
    }
}
