/*
 * Supplies an ApiConfigurationProvider typed on LoginApiServiceConfiguration.
 * AccountModule.provideAppConfigurationStore builds it from an AppConfigurationRepository, a
 * Context, an ApiEnvironmentService and a CoroutineDispatcher. get() resolves all four providers
 * in argument order and passes them to the static create, which calls the module and null-checks
 * the result. No instance is kept here, so every get() reaches the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import android.content.Context;
import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import auth.LoginApiServiceConfiguration;
import environment.ApiEnvironmentService;

public final class DownloadManagerFactory implements Factory<ApiConfigurationProvider<LoginApiServiceConfiguration>> {
    private final AccountModule module;

    private final Provider<AppConfigurationRepository> appConfigurationRepositoryProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ApiEnvironmentService> apiEnvironmentServiceProvider;

    /**
     * The binding behind this provider decides which dispatcher the module receives.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public DownloadManagerFactory(AccountModule module,
                                  Provider<AppConfigurationRepository> appConfigurationRepositoryProvider,
                                  Provider<Context> contextProvider,
                                  Provider<ApiEnvironmentService> apiEnvironmentServiceProvider,
                                  Provider<CoroutineDispatcher> dispatcherProvider) {
        this.module = module;
        this.appConfigurationRepositoryProvider = appConfigurationRepositoryProvider;
        this.contextProvider = contextProvider;
        this.apiEnvironmentServiceProvider = apiEnvironmentServiceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ApiConfigurationProvider<LoginApiServiceConfiguration> create(
            AccountModule module, AppConfigurationRepository appConfigurationRepository, Context context,
            ApiEnvironmentService apiEnvironmentService, CoroutineDispatcher dispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideAppConfigurationStore(appConfigurationRepository, context, apiEnvironmentService, dispatcher));
    }

    @Override
    public ApiConfigurationProvider<LoginApiServiceConfiguration> get() {
        // Resolution order is the repository, then the Context, then the environment service, then
        // the dispatcher.
        return create(module, appConfigurationRepositoryProvider.get(), contextProvider.get(), apiEnvironmentServiceProvider.get(), dispatcherProvider.get());
    }
}
