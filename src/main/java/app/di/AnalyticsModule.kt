/*
 * Wires the analytics collaborators: page and user-info trackers, an in-memory key-value store, an
 * activity-scoped event bus, a GeoIP client and one shared tracker object. The event bus gets a
 * fallback processor chosen by DeviceInfo.instance.isGemApp. The tracker is built once per
 * application scope from an AnalyticsSender. It is then re-exposed as ContentTreeListener,
 * AppInitializer and UserIdentityListener, and wrapped in single-element named lists, so every one
 * of these consumers reaches the same instance.
 */
package app.di

import android.content.Context
import analytics.listeners.AppInitializer
import analytics.listeners.ContentTreeListener
import analytics.listeners.UserIdentityListener
import app.analytics.AnalyticsGeoService
import app.analytics.AnalyticsGeoServiceImpl
import app.analytics.InMemoryKeyValueStore
import app.analytics.KeyValueStore
import app.analytics.UserInfoProvider
import app.analytics.UserInfoProviderImpl
import app.analytics10.OttEventTracker
import app.analytics4.AnalyticsSender
import app.analytics4.AnalyticsSenderImpl
import app.analytics4.LotameAnalytics
import app.analytics14.AnalyticsEventProcessor
import logging.Logger
import app.analytics7.Trackable
import com.syvetro.fx.analytics.models.ContentMeta
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityScoped
import device.DeviceInfo
import events.bus.EventBus
import events.bus.EventHandler
import geoipcore.GeoIpSource
import geoip.GeoIpClient
import geoip.GeoIpServiceConfiguration
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import model.settings.Settings2
import okhttp3.Interceptor
import analytics2.LoginTracker
import tv.tou.android.interactors.environment.models.GeoIpConfiguration

@Module
@Suppress("UnusedPrivateMember")
internal class AnalyticsModule {

    @Provides
    fun bindPageTracker(impl: AnalyticsGeoServiceImpl): AnalyticsGeoService {
        return impl
    }

    @Provides
    fun bindEventTracker(impl: UserInfoProviderImpl): UserInfoProvider {
        return impl
    }

    @Provides
    @ApplicationScope
    fun provideNoOpTracker(): KeyValueStore {
        return InMemoryKeyValueStore()
    }

    /**
     * A new EventBus is created per activity scope. The fallback is OttEventTracker when isGemApp
     * is true, otherwise AnalyticsEventProcessor. The other injected processor is not attached
     * here.
     */
    @Provides
    @ActivityScoped
    fun provideAnalyticsProcessor(
        toutTvEventProcessor: AnalyticsEventProcessor,
        dalEventProcessor: OttEventTracker
    ): EventHandler {
        return EventBus().apply {
            val fallbackProcessor = if (DeviceInfo.instance.isGemApp) {
                dalEventProcessor
            } else {
                toutTvEventProcessor
            }
            setFallbackProcessor(fallbackProcessor)
        }
    }

    @Provides
    @ApplicationScope
    fun provideGeoIpConfiguration(): GeoIpServiceConfiguration {
        return GeoIpConfiguration()
    }

    /**
     * The client receives only the logging interceptor, as a one-element array, plus the
     * application-scoped configuration from provideGeoIpConfiguration.
     */
    @Provides
    @ApplicationScope
    fun provideGeoIpService(
        @Named("LoggingInterceptor")
        httpLoggingInterceptor: Interceptor,
        geoIpConfiguration: GeoIpServiceConfiguration
    ): GeoIpSource {
        return GeoIpClient(arrayOf(httpLoggingInterceptor), geoIpConfiguration)
    }

    /**
     * Unscoped, but it returns the application-scoped tracker, so content listeners get the same
     * instance as the initializer and identity bindings.
     */
    @Provides
    fun provideContentTracker(
        tracker: LotameAnalytics
    ): ContentTreeListener<ContentMeta> {
        return tracker
    }

    @Provides
    @ApplicationScope
    fun provideLotameClient(
        @ApplicationContext
        context: Context,
        config: Settings2,
        dispatcher: CoroutineDispatcher
    ): AnalyticsSender {
        return AnalyticsSenderImpl(context, config, dispatcher)
    }

    @Provides
    @ApplicationScope
    fun bindLotameTracker(
        tracker: LotameAnalytics
    ): AppInitializer {
        return tracker
    }

    /**
     * Built on the AnalyticsSender from provideLotameClient and application scoped, so every
     * binding below that takes this tracker shares one object.
     */
    @Provides
    @ApplicationScope
    fun provideLotameTracker(
        @ApplicationContext
        context: Context,
        config: Settings2,
        logger: Logger,
        dispatcher: CoroutineDispatcher,
        lotameService: AnalyticsSender
    ): LotameAnalytics {
        return LotameAnalytics(lotameService, config, logger, dispatcher)
    }

    @Provides
    @ApplicationScope
    fun bindLotameHandler(
        tracker: LotameAnalytics
    ): UserIdentityListener {
        return tracker
    }

    /**
     * A list with exactly one element. Any further initializer must be added to this list for
     * consumers of the named list to receive it.
     */
    @Provides
    @Named("LotameAnalyticsInitializers")
    fun provideLotameTrackers(
        lotameTracker: AppInitializer
    ): List<AppInitializer> {
        return listOf(lotameTracker)
    }

    /**
     * Like the initializer list, this holds only the shared tracker, here seen as a
     * UserIdentityListener.
     */
    @Provides
    @Named("LotameIdentityHandlers")
    fun provideLotameHandlers(
        lotameTracker: UserIdentityListener
    ): List<UserIdentityListener> {
        return listOf(lotameTracker)
    }

    @Provides
    @ApplicationScope
    fun bindPrivacyService(service: LoginTracker): Trackable {
        return service
    }
}
