/*
 * Tests SplashViewModel's startup result with hand-built collaborators. A recording
 * NavigationService keeps every deep link opened, and a repository returns one fixed Try from both
 * fetch methods. The remaining collaborators are null-returning proxies. start subscribes to
 * errors, triggers initialization and runs the main looper until it is idle, so assertions see the
 * finished state.
 */
package tv.tou.android.splash.viewmodels

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import adobe.result.Try
import app.lifecycle.CurrentActivityTracker
import app.logging2.AndroidLogger
import app.navigation3.NavigationRouteMap
import app.navigation5.NavigationService
import app.tv.home.AutoplayExclusionFilter
import appconfiguration.AppConfigurationRepository
import applinks.AppLinkHandlingService
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.tou.android.domain.appconfiguration.models.ApiConfiguration
import tv.tou.android.interactors.navigation.models.NavigationModel
import tv.tou.android.interactors.navigation.models.NavigationPageType
import tv.tou.android.interactors.navigation.models.NavigationRequest

// Cold launch: the configuration fetch decides between the exit dialog and opening the deep link.
// The configuration repository is a stand-in until the data layer is in; the deep link is read off
// the current activity by the real AppLinkHandlingService.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashViewModelTest {
    /**
     * This tracker is shared with AppLinkHandlingService; the deep-link test registers its
     * activity here.
     */
    private val tracker = CurrentActivityTracker()
    /**
     * Holds every openDeepLink argument in order, null included.
     */
    private val opened = mutableListOf<String?>()
    private val navigation = object : NavigationService {
        override fun navigateTo(navigationPageType: NavigationPageType, navArgs: Bundle, pageTitle: String, next: NavigationRequest?) {}
        override fun getModel(): LiveData<NavigationModel> = MutableLiveData()
        override fun openPage(url: String) {}
        override fun openUrl(url: String) {}
        override fun openExternalUrl(url: String) {}
        override fun openDeepLink(deepLinkUrl: String?) { opened += deepLinkUrl }
    }

    /** The collaborators that take no part in these two paths. */
    private inline fun <reified T> idle(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Arguments are positional and must follow the constructor's order. The idle proxies return
     * null from every method, which makes any method with a primitive return type throw on
     * unboxing.
     */
    private fun splash(configuration: Try<ApiConfiguration>) = SplashViewModel(
        navigation, idle(), object : AppConfigurationRepository {
            // Refreshing and reading return the same result, so the test does not depend on which
            // of the two the view model calls.
            override suspend fun refreshConfiguration() = configuration
            override suspend fun getConfiguration() = configuration
        }, idle(), { idle() }, AppLinkHandlingService(tracker, AndroidLogger()), NavigationRouteMap(),
        idle(), idle(), AutoplayExclusionFilter(),
    )

    private fun start(viewModel: SplashViewModel): List<Throwable> {
        val errors = mutableListOf<Throwable>()
        // With Main.immediate on the test's main thread, collection starts right away, so the
        // collector is subscribed before the call below can emit.
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.errors.collect { errors += it } }
        viewModel.handleInitializationProcessCompletion()
        // Runs the main-looper tasks that are still queued, so the configuration outcome has been
        // handled before the errors are returned.
        shadowOf(Looper.getMainLooper()).idle()
        return errors
    }

    @Test
    fun aFailedFetchAsksForTheExitDialog() {
        val viewModel = splash(Try.failure(IOException("settings unreachable")))
        // single() also fails when there is no error or more than one.
        assertTrue(start(viewModel).single() is IOException)
        assertFalse(viewModel.busy.value)
    }

    @Test
    fun aFetchedConfigurationOpensTheDeepLink() {
        val link = Uri.parse("https://app.example/section/sports")
        tracker.onActivityCreated(Robolectric.buildActivity(Activity::class.java, Intent(Intent.ACTION_VIEW, link)).create().get(), null)
        val viewModel = splash(Try.success(configuration))
        assertEquals(emptyList<Throwable>(), start(viewModel))
        // busy is still true after a successful fetch; the deep link is opened only by the
        // separate handleDeepLink call.
        assertTrue(viewModel.busy.value)

        viewModel.handleDeepLink()
        // Checked with startsWith, so anything added after the link still passes.
        assertTrue(opened.single()!!.startsWith(link.toString()))
    }

    /**
     * With explicitNulls = false, nullable fields missing from this JSON decode as null. The only
     * path exclusion, /excluded, differs from the test link's path.
     */
    private val configuration: ApiConfiguration = Json { explicitNulls = false }.decodeFromString(
        """{"version":{"stringVersion":"1.0"},"scopes":"","loginClientId":"","endpointAccounts":"","endpointProfiling":"",
        "mailingListId":"","mailingListIdPartner":"","endpointMetrik":"","endpointValidationMedia":"","endpointMetaMedia":"",
        "endpointLogstash":"","deepLinkingRelativePathExclusions":["/excluded"],"termsAndConditionsUrl":"","faqUrl":"",
        "identityManagementSettings":{"tenantId":"","tenant":"","scopes":"","apiScopes":"","credentialsScopes":"",
        "profilingServiceBaseUrl":"","ropc":{"appId":""},"clientCredentials":{"appId":""},
        "tokenExchange":{"redirectUri":""},"redirectUri":""}}"""
    )
}
