/*
 * Builds the app's configuration objects, most of them as ApiConfigurationProvider instances. Each
 * provider is given the configuration repository, a coroutine dispatcher and a lambda that picks
 * one slice out of the api configuration. Some slices come back as is, some are wrapped in value
 * types, and some become anonymous objects that pair an endpoint with a timeout supplied by the
 * caller. The timeout arrives as a plain Long parameter, so the graph must supply one, either from
 * provideDefaultTimeoutMillis or from provideApiTimeout. The remaining methods just expose a
 * concrete class under the interface that its consumers depend on.
 */
package app.di

import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateConfig
import tv.tou.android.interactors.environment.models.MailingListConfiguration
import tv.tou.android.interactors.environment.models.SettingsConfiguration
import tv.tou.android.interactors.environment.models.getTypeFromId
import app.actions.CoroutineAction
import initialization.AppInitializer
import appconfiguration.ApiConfigurationProvider
import appconfiguration.AppConfigurationRepository
import kotlinx.coroutines.CoroutineDispatcher
import authentication.AuthenticationInitializationService
import app.account.LoginChecker
import app.config3.AppConfig
import config.BuildConfigService
import analytics.floodlight.FloodLightConfig
import app.logstash.LogstashConfiguration
import app.media.validation.MediaApiConfig
import app.media.validation.ValidationMediaConfiguration
import app.playback.sync.PlaybackStatusQueueSyncThreshold
import token.TokenInfo

class AppConfigModule2 {

    /**
     * AppInitializer is exposed as a CoroutineAction, so code holding only that type can run
     * initialization without knowing the concrete class.
     */
    fun provideAppInitializer(appInitializer: AppInitializer): CoroutineAction {
        return appInitializer
    }

    /**
     * The type parameter is nullable because the lambda passes appMandatoryUpdateConfig through
     * unchanged, so consumers must handle a configuration that has no mandatory update entry.
     */
    fun provideMandatoryUpdateConfig(
        appConfigurationRepository: AppConfigurationRepository,
        dispatcher: CoroutineDispatcher
    ): ApiConfigurationProvider<AppMandatoryUpdateConfig?> {
        return ApiConfigurationProvider(appConfigurationRepository, dispatcher) { apiConfiguration ->
            apiConfiguration.appMandatoryUpdateConfig
        }
    }

    fun provideServiceBinding(
        service: AuthenticationInitializationService
    ): LoginChecker {
        return service
    }

    fun provideBuildConfiguration(buildConfigurationService: AppConfig): BuildConfigService {
        return buildConfigurationService
    }

    /**
     * The object's properties are vals initialized when it is created, so each object keeps the
     * endpoint from the apiConfiguration it was built from. Because the timeout is copied from the
     * parameter, every FloodLightConfig made by this provider shares that one timeout.
     */
    fun provideServerUrlConfig(
        appConfigurationRepository: AppConfigurationRepository,
        dispatcher: CoroutineDispatcher,
        timeout: Long
    ): ApiConfigurationProvider<FloodLightConfig> {
        return ApiConfigurationProvider(appConfigurationRepository, dispatcher) { apiConfiguration ->
            object : FloodLightConfig {
                // A null endpointFloodlightUrl becomes an empty string, so accountId is never null
                // for consumers.
                override val accountId: String = apiConfiguration.endpointFloodlightUrl ?: ""
                override val timeoutMillis: Long = timeout
            }
        }
    }

    /**
     * Same pattern as the FloodLight provider: endpointLogstash becomes the url, and the injected
     * timeout is stored in timeoutMillis.
     */
    fun provideRetryConfig(
        appConfigurationRepository: AppConfigurationRepository,
        dispatcher: CoroutineDispatcher,
        timeout: Long
    ): ApiConfigurationProvider<LogstashConfiguration> {
        return ApiConfigurationProvider(appConfigurationRepository, dispatcher) { apiConfiguration ->
            object : LogstashConfiguration {
                override val timeoutMillis: Long = timeout
                override val url: String = apiConfiguration.endpointLogstash
            }
        }
    }

    fun provideMailingListConfigs(
        appConfigurationRepository: AppConfigurationRepository,
        dispatcher: CoroutineDispatcher
    ): ApiConfigurationProvider<List<MailingListConfiguration>> {
        // mapNotNull drops null entries without failing and keeps the order of the rest. For
        // example, entries [a, null, b] produce two configurations, for a then b.
        return ApiConfigurationProvider(appConfigurationRepository, dispatcher) { apiConfiguration ->
            apiConfiguration.mailingListsSettings.mapNotNull { mlSettings ->
                mlSettings?.let {
                    MailingListConfiguration(
                        it.id,
                        it.title,
                        it.description,
                        it.isSelected,
                        it.behaviour,
                        it.getTypeFromId(
                            apiConfiguration.mailingListId,
                            apiConfiguration.mailingListIdPartner
                        )
                    )
                }
            }
        }
    }

    fun provideClientKeyConfig(
        appConfigurationRepository: AppConfigurationRepository,
        dispatcher: CoroutineDispatcher,
        timeout: Long
    ): ApiConfigurationProvider<MediaApiConfig> {
        return ApiConfigurationProvider(appConfigurationRepository, dispatcher) { apiConfiguration ->
            object : MediaApiConfig {
                override val timeout: Long = timeout
                override val baseUrl: String = apiConfiguration.endpointMetaMedia
            }
        }
    }

    /**
     * Only eventCount is read from playbackStatusQueueSyncThreshold; any other fields of that
     * section do not reach the wrapper.
     */
    fun provideIntConfig(
        appConfigurationRepository: AppConfigurationRepository,
        dispatcher: CoroutineDispatcher
    ): ApiConfigurationProvider<PlaybackStatusQueueSyncThreshold> {
        return ApiConfigurationProvider(appConfigurationRepository, dispatcher) { config ->
            PlaybackStatusQueueSyncThreshold(
                config.playbackStatusQueueSyncThreshold.eventCount
            )
        }
    }

    fun provideSettingsConfig(
        appConfigurationRepository: AppConfigurationRepository,
        dispatcher: CoroutineDispatcher
    ): ApiConfigurationProvider<SettingsConfiguration> {
        // The ten URLs are passed by position, so their order must match SettingsConfiguration's
        // constructor parameters; swapping two lines compiles and silently swaps the links.
        return ApiConfigurationProvider(appConfigurationRepository, dispatcher) { apiConfiguration ->
            SettingsConfiguration(
                apiConfiguration.termsAndConditionsUrl,
                apiConfiguration.faqUrl,
                apiConfiguration.privacyUrl,
                apiConfiguration.helpUrl,
                apiConfiguration.passwordUrl,
                apiConfiguration.membershipCenterUrl,
                apiConfiguration.subscriptionTermsUrl,
                apiConfiguration.personalDataUrl,
                apiConfiguration.accessibilityUrl,
                apiConfiguration.accessibilityCommentsUrl
            )
        }
    }

    /**
     * A constant that takes no input, unlike provideApiTimeout, which depends on a token.
     */
    fun provideDefaultTimeoutMillis(): Long {
        return 4000L
    }

    /**
     * Returns getExpiresAt() from the injected TokenInfo unchanged, with no conversion or bounds
     * applied here.
     */
    fun provideApiTimeout(
        touTvApiServiceConfiguration: TokenInfo
    ): Long {
        return touTvApiServiceConfiguration.getExpiresAt()
    }

    /**
     * Same shape as provideClientKeyConfig, but it reads endpointValidationMedia for the
     * validation client's base URL.
     */
    fun provideAuthConfig(
        appConfigurationRepository: AppConfigurationRepository,
        dispatcher: CoroutineDispatcher,
        timeout: Long
    ): ApiConfigurationProvider<ValidationMediaConfiguration> {
        return ApiConfigurationProvider(appConfigurationRepository, dispatcher) { apiConfiguration ->
            object : ValidationMediaConfiguration {
                override val timeout: Long = timeout
                override val baseUrl: String = apiConfiguration.endpointValidationMedia
            }
        }
    }
}
