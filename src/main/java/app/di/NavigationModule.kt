/*
 * Provides URI-based navigation. A shared NavigationRouteMap feeds UriTypeResolver, and
 * UrlToUriConverter turns URLs into app URIs. Both go into a DeepLinkRouter created per ViewModel,
 * which emits through NavigationEventSink. NavigationEmitter is bound to both NavigationEventSink
 * and NavigationEventSource, and each of those two bindings is cached separately as a singleton.
 */
package app.di

import android.content.Context
import navigation.UriNavigationUseCase
import app.navigation2.UriTypeResolver
import app.navigation2.UrlToUriConverter
import app.navigation3.DeepLinkRouter
import app.navigation3.NavigationRouteMap
import app.navigation3.NavigationRouterImpl
import app.navigation4.NavigationEmitter
import app.navigation5.NavigationEventSink
import app.navigation5.NavigationEventSource
import app.navigation5.NavigationService
import app.resources2.ResourceProvider
import backpress.BackPressState
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityScoped
import dagger.hilt.android.scopes.ViewModelScoped
import featureflag.GetKidsSectionEnabledFlag
import geo.uri.UriResolver
import javax.inject.Singleton
import lineup.navigation.LineupItemNavigator
import ott.android.component.shared.views.lineup.LineupNavigator

@Module
class NavigationModule {
    /**
     * Activity-scoped, so each activity gets its own BackPressState, and the injections within
     * that activity share it.
     */
    @Provides
    @ActivityScoped
    fun createNavigationState(): BackPressState = BackPressState()

    @Provides
    @Singleton
    fun createPathAssociationsProvider(): NavigationRouteMap = NavigationRouteMap()

    /**
     * The authority comes from the app_id_configuration string, the same resource
     * UrlToUriConverter uses below, so URIs built there carry the authority this resolver is
     * given.
     */
    @Provides
    @Singleton
    fun createUriInterpreter(
        resources: ResourceProvider,
        pathAssociationsProvider: NavigationRouteMap
    ): UriTypeResolver =
        UriTypeResolver(
            authority = resources.getString(R.string.app_id_configuration),
            pathAssociationsProvider = pathAssociationsProvider
        )

    @Provides
    @Singleton
    fun createUriNavigationParser(resources: ResourceProvider): UriResolver =
        UrlToUriConverter(
            scheme = resources.getString(R.string.config_url_app_preview_schema),
            authority = resources.getString(R.string.app_id_configuration)
        )

    /**
     * ViewModel-scoped, so each ViewModel gets a fresh router. The parser and resolver it receives
     * are singletons shared across all of them.
     */
    @Provides
    @ViewModelScoped
    fun createNavigationHandler(
        navigationEmitter: NavigationEventSink,
        uriNavigationParser: UriResolver,
        uriInterpreter: UriTypeResolver,
        kidsSectionEnabledFlag: GetKidsSectionEnabledFlag,
        @ApplicationContext context: Context
    ): UriNavigationUseCase =
        DeepLinkRouter(
            navigationEmitter = navigationEmitter,
            uriNavigationParser = uriNavigationParser,
            uriInterpreter = uriInterpreter,
            kidsSectionEnabledFlag = kidsSectionEnabledFlag,
            context = context
        )

    @Provides
    @Singleton
    fun bindUriHandler(
        impl: NavigationRouterImpl
    ): NavigationService = impl

    @Provides
    @Singleton
    fun bindLineup(
        impl: LineupItemNavigator
    ): LineupNavigator = impl

    @Provides
    @Singleton
    fun bindNavigationEmitter(
        impl: NavigationEmitter
    ): NavigationEventSink = impl

    /**
     * This binding takes the same NavigationEmitter type as bindNavigationEmitter, with its own
     * singleton cache entry.
     */
    @Provides
    @Singleton
    fun bindNavigationEventEmitter(
        impl: NavigationEmitter
    ): NavigationEventSource = impl
}
