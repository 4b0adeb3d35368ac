package repository.configuration

import adobe.result.Try
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.appconfig.mappers.*
import app.converters.Converter
import app.datasource.appconfiguration.AppConfigurationRemote
import app.inappbilling.mappers.SubscriptionSettingMapper
import app.logging2.AndroidLogger
import app.mapper.MailingListsSettingsMapper
import app.network.LazyApiService
import app.preferences.PreferenceDataStoreService
import backend.ReplacementServer
import com.syvetro.fx.core.network.extensions.models.NetworkingException
import dispatchers.CoroutineDispatchers
import featureflags.FeatureFlagService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import logging.CompositeEventLogger
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ott.android.component.featureflag.FeatureFlagKey
import settings.remote.SettingsApi
import settings2.AppSettings
import token.TokenInfo
import tv.tou.android.datasources.cache.appconfiguration.AppConfigurationCache
import java.io.File

/** The splash's configuration fetch: repository -> remote -> settings endpoint of the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppConfigurationRepositoryTest {
    private val server = ReplacementServer.start(0)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun stop() = server.stop()

    @Suppress("UNCHECKED_CAST")
    private fun <A, B> Converter<*, *>.typed() = this as Converter<A, B>

    private fun repository(baseUrl: String): AppConfigurationRepository {
        val context = RuntimeEnvironment.getApplication()
        val store = PreferenceDataStoreService(PreferenceDataStoreFactory.create(scope = scope) {
            File.createTempFile("settings", ".preferences_pb").also { it.delete() }
        })
        val settings = AppSettings::class.java.constructors[0].let { c ->
            c.newInstance(*c.parameterTypes.map { type ->
                type.constructors[0].let { p ->
                    p.newInstance(*p.parameterTypes.map { if (it == CoroutineScope::class.java) scope else if (it == Context::class.java) context else store }.toTypedArray())
                }
            }.toTypedArray()) as AppSettings
        }
        val logger = AndroidLogger()
        val flags = object : FeatureFlagService { // remote config is not served here: every flag off
            override fun isEnabled(key: FeatureFlagKey) = false
            override fun getFeatureFlagValue(key: FeatureFlagKey) = 0L
        }
        val image = AppImageMapper(logger)
        val button = AppButtonMapper(logger)
        val mapper = ApiConfigurationMapper(
            logger,
            MandatoryUpdateMapper(logger, OnboardingMapper(logger, image.typed(), button.typed()),
                AppMandatoryUpdateReminderMapper(logger, image.typed(), button.typed()),
                AppMandatoryUpdateRequiredMapper(logger, image.typed(), button.typed()),
                OttUpdateRequiredMapper(logger, image.typed(), button.typed())),
            SubscriptionSettingMapper(),
            MailingListsSettingsMapper(logger).typed(),
            IdentityManagementSettingsMapper(logger, ROPCMapper(logger), ClientCredentialsMapper(logger), TokenExchangeMapper(logger)),
            StreamingConfigurationMapper(logger),
            FeatureFlagConfigurationMapper(logger, flags),
        )
        val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.IO, Dispatchers.Default)
        val api = LazyApiService(SettingsApi::class.java, baseUrl, 10, OkHttpClient(), emptyList()).getService()
        val environment = object : TokenInfo {
            override fun getToken() = baseUrl
            override fun getExpiresAt() = 10L
        }
        return AppConfigurationRepository(
            environment, AppConfigurationRemote(api, dispatchers, CompositeEventLogger(emptyList()), mapper),
            AppConfigurationCache("local-PresentationSettingsKey", store, dispatchers),
            7 * 24 * 3_600_000L, 3_600_000L, Dispatchers.IO, logger, CompositeEventLogger(emptyList()), settings, flags,
        )
    }

    @Test
    fun fetchesTheServersConfiguration() = runBlocking {
        val configuration = repository(server.ottBaseUrl()).getConfiguration().getOrThrow()

        assertEquals(server.baseUrl() + "media/validation/v2/", configuration.endpointValidationMedia)
        assertEquals(server.baseUrl() + "logstash/", configuration.endpointLogstash)
        assertEquals(server.baseUrl() + "profiling/", configuration.endpointProfiling)
        assertTrue(configuration.subscriptionSettings!!.isActive)
    }

    @Test
    fun aServerErrorIsAFailedResult() = runBlocking {
        val result = repository(server.baseUrl() + "missing/").getConfiguration()

        assertEquals(404, ((result as Try.Failure).exception as NetworkingException).errorCode)
    }
}
