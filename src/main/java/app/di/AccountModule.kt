/*
 * Supplies the account, authentication and login-analytics bindings for dependency injection.
 * OttAuthenticationServiceImpl is bound as AccountManager2. That same object is handed out
 * directly as AccountTracker and wrapped for AccountProvider, so both consumers work on the one
 * service resolved for that injection. The two named OkHttp interceptors read the current
 * StateSource value on every request, not once at creation, so later calls see a changed state.
 * Login settings are mapped from the app configuration by the create lambda given to
 * ApiConfigurationProvider. Account storage uses the platform AccountManager with the same
 * package-derived account type used in that login configuration.
 */
package app.di

import app.account.AccountManager2
import android.content.Context
import account2.AccountEventSender
import analytics6.AnalyticsLoginListener
import analytics6.AnalyticsSessionListener
import android.accounts.AccountManager
import api.services.AccountManagerService
import api.services.AnalyticsListenerRegistry
import app.account.AccountProvider
import app.account.AccountTracker
import app.account.AuthSession
import app.account.StateSource
import app.analytics15.LogstashAccountMapper
import app.analytics.session.AnalyticsSessionListenerImpl
import app.crashlytics.CrashlyticsRcIdLogger
import logging.Logger
import environment.ApiEnvironmentService
import appconfiguration.ApiConfigurationProvider
import appconfiguration.AppConfigurationRepository
import auth.AccountManager2 as AccountStorage
import auth.AuthListenerRegistry
import auth.LoginApiServiceConfiguration
import authentication.AuthenticationStateHolder
import authentication.OttAuthenticationServiceImpl
import authentication.OttAuthenticationServiceProviderImpl
import callbacks.RcCallback
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityScoped
import device.DeviceInfo
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Interceptor
import okhttp3.Response

@Module
@Suppress("UnusedPrivateMember")
@Reusable
internal class AccountModule {
    /**
     * The same AccountManager2 instance is returned as AccountTracker, so no wrapper is
     * created and trackers see the service's own state.
     */
    @Provides
    fun provideAuthenticationService(
        authenticationService: AccountManager2
    ): AccountTracker {
        return authenticationService
    }

    /**
     * Unlike provideAuthenticationService, this wraps the AccountManager2 in
     * OttAuthenticationServiceProviderImpl. The method has no scope, so every injection of
     * AccountProvider builds a new wrapper around whatever AccountManager2 Dagger resolves.
     */
    @Provides
    fun provideAuthenticationClient(
        authenticationService: AccountManager2
    ): AccountProvider {
        return OttAuthenticationServiceProviderImpl(authenticationService)
    }

    /**
     * The lambda captures the StateSource itself, not its current value, so one interceptor
     * instance stays valid across state changes.
     */
    @Provides
    @Named("AuthenticationInterceptor")
    fun provideTokenInterceptor(
        userAccountServiceProvider: StateSource
    ): Interceptor {
        return Interceptor { chain -> authenticateRequest(userAccountServiceProvider, chain) }
    }

    @Provides
    @Named("OAUID")
    fun provideAppUserIdProvider(): RcCallback {
        return CrashlyticsRcIdLogger()
    }

    /**
     * Calls get() anew on each request, so the apiClient of whichever state is current at that
     * moment handles the chain. Its Response goes back to OkHttp unchanged.
     */
    private fun authenticateRequest(
        userAccountServiceProvider: StateSource,
        chain: Interceptor.Chain
    ): Response {
        return userAccountServiceProvider.get().apiClient.intercept(chain)
    }

    /**
     * Works like the authentication interceptor, but delegates to the sessionStore of the current
     * state on each request through refreshRequest.
     */
    @Provides
    @Named("RefreshTokenInterceptor")
    fun provideRefreshInterceptor(
        userAccountServiceProvider: StateSource
    ): Interceptor {
        return Interceptor { chain -> refreshRequest(userAccountServiceProvider, chain) }
    }

    private fun refreshRequest(
        userAccountServiceProvider: StateSource,
        chain: Interceptor.Chain
    ): Response {
        return userAccountServiceProvider.get().sessionStore.intercept(chain)
    }

    /**
     * Activity scoped, like the AuthListenerRegistry it receives from
     * provideAnalyticsEventsService, so within one activity the listener and the registry are
     * shared single instances.
     */
    @Provides
    @ActivityScoped
    fun provideAnalyticsReporter(
        analyticsEventsService: AuthListenerRegistry,
    ): AnalyticsSessionListener {
        return AnalyticsSessionListenerImpl(
            analyticsEventsService
        )
    }

    @Provides
    fun bindAuthenticationRepository(impl: OttAuthenticationServiceImpl): AccountManager2 {
        return impl
    }

    @Provides
    fun bindAuthenticationClientImpl(impl: AuthenticationStateHolder): AuthSession {
        return impl
    }

    @Provides
    fun provideAppConfigurationStore(
        appConfigurationRepository: AppConfigurationRepository,
        @ApplicationContext appContext: Context,
        apiEnvironmentService: ApiEnvironmentService,
        dispatcher: CoroutineDispatcher
    ): ApiConfigurationProvider<LoginApiServiceConfiguration> {
        // The language is "en" when isGemApp is true, otherwise "fr". It feeds only the ui_locales
        // suffix of redirectUrl. Example: a redirectUri of "x?a=b" on a non-Gem app becomes
        // "x?a=b&ui_locales=fr". Because the suffix starts with "&", redirectUri is expected to
        // already carry a query string.
        val lang = if (DeviceInfo.instance.isGemApp) {
            "en"
        } else {
            "fr"
        }
        return ApiConfigurationProvider(
            appConfigurationRepository,
            dispatcher,
            create = { configuration ->
                val identityManagementSettings = configuration.identityManagementSettings
                val environment =
                    apiEnvironmentService.createEnvironment(identityManagementSettings)
                val defaultHostname = if (identityManagementSettings.tenant != "YOUR_PROD_TENANT") {
                    "int-login.auth.example"
                } else {
                    "login.auth.example"
                }
                LoginApiServiceConfiguration(
                    identityManagementSettings.tenantId,
                    identityManagementSettings.tenantDomain ?: defaultHostname,
                    identityManagementSettings.tenant,
                    appContext.packageName + ".account",
                    identityManagementSettings.profilingServiceBaseUrl,
                    10000,
                    environment.clientKey,
                    environment.clientSecretKey,
                    identityManagementSettings.apiScopes,
                    environment.context,
                    identityManagementSettings.scopes,
                    apiEnvironmentService.policyName ?: identityManagementSettings.ropc.policyName ?: "B2C_1A_ExternalClient_ROPC_Auth",
                    identityManagementSettings.tokenExchange.policyName ?: "B2C_1A_ExternalClient_IdpJwt_Auth",
                    identityManagementSettings.ropc.appId,
                    identityManagementSettings.clientCredentials.appId,
                    identityManagementSettings.credentialsScopes,
                    authRedirectUrl = identityManagementSettings.tokenExchange.redirectUri,
                    language = environment.loginLanguage,
                    redirectUrl = "${identityManagementSettings.redirectUri}&ui_locales=$lang",
                    clientCredentialsHost = identityManagementSettings.clientCredentials.host
                )
            }
        )
    }

    /**
     * Activity scoped, so each activity gets its own registry, and the analytics session listener
     * built for that activity shares it.
     */
    @Provides
    @ActivityScoped
    fun provideAnalyticsEventsService(): AuthListenerRegistry {
        return AnalyticsListenerRegistry()
    }

    @Provides
    @ActivityScoped
    fun provideLogstashReporter(
        logstashService: AccountEventSender,
        logger: Logger
    ): AnalyticsLoginListener {
        return LogstashAccountMapper(logstashService, logger)
    }

    /**
     * Application scoped, and typed through the AccountStorage alias for auth.AccountManager2,
     * which is a different type from app.account.AccountManager2 above. It reads and writes
     * platform accounts of type packageName + ".account", the same type that the login
     * configuration is given.
     */
    @Provides
    @ApplicationScope
    fun provideAccountStorage(
        @ApplicationContext appContext: Context,
        logger: Logger
    ): AccountStorage {
        return AccountManagerService(AccountManager.get(appContext), appContext.packageName + ".account", logger)
    }

    companion object
}
