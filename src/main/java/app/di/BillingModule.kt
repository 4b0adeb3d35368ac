/*
 * Binds billing, subscription logging and subscription-settings providers. In debug builds the
 * billing remote is wrapped in BillingRemoteDecorator, which also receives app preferences and the
 * error-name source; other builds get the remote directly. Subscription settings are read from the
 * app configuration by ApiConfigurationProvider, on the given dispatcher, through a stateless
 * mapper object.
 */
package app.di

import logstash.service.LogstashEventService
import app.logstash3.LogstashService
import app.purchase.api.SubscriptionRepository
import app.rights.ContentRightsSource
import app.rights.ErrorMessageSource
import app.time.BillingErrorNameProvider
import app.time.GoogleInAppBillingRemote
import appconfiguration.ApiConfigurationProvider
import appconfiguration.AppConfigurationRepository
import billing.repository.PurchaseRepository
import billing.subscription.BillingRemoteDecorator
import billing.subscription.LogstashSubscriptionLogger
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import config.BuildConfigService
import settings2.AppSettings
import tv.tou.android.domain.appconfiguration.models.ApiConfiguration
import tv.tou.android.domain.inappbilling.models.SubscriptionSettings
import ui.subscription.log.SubscriptionLogger

@Module
@Suppress("UnusedPrivateMember")
class BillingModule {
    @Provides
    fun bindGoogleBillingErrorNameProvider(impl: BillingErrorNameProvider): ErrorMessageSource {
        return impl
    }

    @Provides
    fun provideBillingService(
        remote: GoogleInAppBillingRemote,
        appPreferences: AppSettings,
        buildConfigurationService: BuildConfigService,
        googleBillingErrorNameProvider: ErrorMessageSource
    ): ContentRightsSource {
        // The provider is unscoped, so isDebug is read on each provision. The decorator and the
        // raw remote both satisfy ContentRightsSource, so callers cannot tell which one they
        // receive.
        return if (buildConfigurationService.isDebug) {
            BillingRemoteDecorator(
                remote,
                appPreferences,
                googleBillingErrorNameProvider
            )
        } else {
            remote
        }
    }

    /**
     * The logger writes through the LogstashEventService bound below, which is the LogstashService
     * instance.
     */
    @Provides
    fun provideBillingLogger(
        logstashEventService: LogstashEventService
    ): SubscriptionLogger {
        return LogstashSubscriptionLogger(logstashEventService)
    }

    @Provides
    fun bindLogstashEventService(service: LogstashService): LogstashEventService {
        return service
    }

    @Provides
    fun bindSubscriptionRepository(subscriptionRepository: PurchaseRepository): SubscriptionRepository {
        return subscriptionRepository
    }

    @Provides
    fun provideSubscriptionSettings(
        appConfigurationRepository: AppConfigurationRepository,
        dispatcher: CoroutineDispatcher
    ): ApiConfigurationProvider<SubscriptionSettings?> {
        return ApiConfigurationProvider(
            appConfigurationRepository,
            dispatcher,
            SubscriptionSettingsMapper
        )
    }

    /**
     * A private singleton object, so the same mapper is reused by every provider instance. It
     * returns null whenever the configuration has no subscriptionSettings, which is why the
     * provider's type argument is nullable.
     */
    private object SubscriptionSettingsMapper : (ApiConfiguration) -> SubscriptionSettings? {
        override fun invoke(configuration: ApiConfiguration): SubscriptionSettings? {
            return configuration.subscriptionSettings
        }
    }
}
