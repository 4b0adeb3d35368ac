/*
 * Builds a real DeepLinkRouter from the URL converter, route map and resolver, and checks which
 * navigation event each URL produces. Each test calls navigate and then reads the first event from
 * the shared emitter.
 */
package app.navigation3

import android.app.Application
import app.navigation2.UriTypeResolver
import app.navigation2.UrlToUriConverter
import app.navigation4.NavigationEmitter
import app.resources3.ResourceIds
import appconfiguration.AppConfigurationRepository
import featureflag.GetKidsSectionEnabledFlag
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tv.tou.android.interactors.navigation.models.contract.NavigationEvent

// A deep link goes through the route map to its navigation event, which the emitter hands to the shell.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRouterTest {
    /**
     * Shared by the router, which emits, and eventFor, which reads.
     */
    private val emitter = NavigationEmitter(Dispatchers.Unconfined)
    /**
     * The converter and resolver are given the same host, so URLs on that host resolve against
     * NavigationRouteMap.
     */
    private val router = DeepLinkRouter(
        navigationEmitter = emitter,
        uriNavigationParser = UrlToUriConverter("https", "app.example"),
        uriInterpreter = UriTypeResolver("app.example", NavigationRouteMap()),
        // The kids flag reads the configuration only for kids links, which these tests don't open.
        kidsSectionEnabledFlag = GetKidsSectionEnabledFlag(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationRepository::class.java)) { _, _, _ -> null } as AppConfigurationRepository
        ),
        context = RuntimeEnvironment.getApplication(),
    )

    /**
     * Order matters: navigate first, then block in runBlocking until the emitter delivers an
     * event.
     */
    private fun eventFor(url: String): NavigationEvent {
        router.navigate(url)
        return runBlocking { emitter.events().first() }
    }

    @Test
    fun aKnownPathOpensItsPage() {
        // The segment after section becomes the hub page's name argument, here "sports".
        val event = eventFor("https://app.example/section/sports") as NavigationEvent.InternalNavigationEvent
        assertEquals(ResourceIds.hub_fragment, event.model.resId)
        assertEquals("sports", event.model.args?.getString("name"))
    }

    @Test
    fun anUnknownPathIsNotOpenedInTheApp() {
        // Three path segments match no route, so the whole URL is handed out as an external event.
        val url = "https://app.example/a/b/c"
        assertEquals(NavigationEvent.ExternalNavigationEvent(url), eventFor(url))
    }
}
