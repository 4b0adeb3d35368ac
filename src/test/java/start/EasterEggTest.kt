package start

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.environment.Environments
import app.environment2.EnvironmentManager
import app.injection.PreviewedInjector
import environment.ApiEnvironmentService
import featureflags.FeatureFlagService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ott.android.component.featureflag.FeatureFlagKey
import ott.android.feature.easteregg.EasterEggFragmentActivityTv
import ott.android.feature.easteregg.EasterEggStartFragment
import ott.android.feature.easteregg.featureflags.EasterEggFeatureFlagFragment
import settings2.AppSettings

/**
 * The developer settings on a TV. This is a release build (AppConfig.isEasterEggEnabled() is false), so the
 * settings' version tap stays closed; the tests open the settings through the app's own deep link, `/easter-egg-url`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class EasterEggTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    /** Opens the developer settings by their deep link, from the launcher through the splash. */
    private fun open(): FragmentActivity = Launch.run(
        Launch.link("https://app.example/easter-egg-url"),
    ) as FragmentActivity

    private fun FragmentActivity.screen() = supportFragmentManager.findFragmentById(android.R.id.content)

    private val component get() = (RuntimeEnvironment.getApplication() as tv.tou.android.Application).generatedComponent()

    @Test
    fun theDeepLinkOpensTheDeveloperSettings() {
        val shown = open()
        assertEquals(EasterEggFragmentActivityTv::class.java, shown.javaClass)
        val page = shown.screen() as EasterEggStartFragment
        // The environment list is the app's, on the environment it talks to: the replacement server.
        assertEquals("local", page.binding.includedList.localeSpinner.selectedItem)
    }

    @Test
    fun anEnvironmentPickedIsTheOneTheAppTalksToAndTheNextStartReadsBack() {
        val spinner = (open().screen() as EasterEggStartFragment).binding.includedList.localeSpinner
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == "dev" })
        Launch.idle(500)
        val dev = Environments.allEnvironments.single { it.name == "dev" }
        assertEquals(dev.baseUrl, Launch.graph<ApiEnvironmentService>("apiEnvironmentService").getToken())
        // The next start's settings read the stored name back from the data store.
        val nextSettings = PreviewedInjector::class.java.getDeclaredMethod("createAppSettings").apply { isAccessible = true }
        fun nextStart() = EnvironmentManager(Launch.graph("buildConfigService"), nextSettings.invoke(component) as AppSettings).currentEnvironment
        Launch.waitFor(seconds = 5) { nextStart() == dev }
        assertEquals(dev, nextStart())
    }

    @Test
    fun aFeatureFlagSetOnTheFlagsPageIsWhatTheAppReads() {
        val shown = open()
        (shown.screen() as EasterEggStartFragment).binding.includedList.rowLayoutB.performClick()
        Launch.idle(1000)
        val flags = shown.screen() as EasterEggFeatureFlagFragment
        val key = FeatureFlagKey.IS_LOGIN_FACEBOOK_DISABLED
        val service = Launch.graph<FeatureFlagService>("featureFlagService")
        fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // "On" overrides the remote default (none here: off); "Remote" gives the flag back to it.
        for ((option, read) in listOf("On" to true, "Remote" to false)) {
            val nodes = ((flags.view as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode.all()
            val row = nodes.drop(nodes.indexOfFirst { it.text().contains(key.key) })
            row.first { it.text() == option }.config[SemanticsActions.OnClick].action!!.invoke()
            Launch.idle(500)
            assertEquals(option, read, service.isEnabled(key))
        }
    }

    @Test
    fun theIdsShownAreCopiedToTheClipboard() {
        val shown = open()
        val list = (shown.screen() as EasterEggStartFragment).binding.includedList
        val clipboard = shown.getSystemService(ClipboardManager::class.java)
        // The install's id (rcId) and the session's token, each copied by its button.
        for ((button, value) in listOf<Pair<View, android.widget.TextView>>(list.helpIcon to list.hintText, list.warningIcon to list.errorText)) {
            assertNotEquals("", value.text.toString())
            button.performClick()
            Launch.idle(500)
            assertEquals(value.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
    }
}
