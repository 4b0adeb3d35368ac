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

/**
 * Builds the login configuration provider with AccountModule.provideAppConfigurationStore from the
 * configuration repository, Context, environment service and a coroutine dispatcher.
 */
public final class DownloadManagerFactory implements Factory<ApiConfigurationProvider<LoginApiServiceConfiguration>> {
    private final AccountModule module;

    private final Provider<AppConfigurationRepository> dataProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ApiEnvironmentService> authProvider;

    private final Provider<CoroutineDispatcher> clockProvider;

    public DownloadManagerFactory(AccountModule module,
                                  Provider<AppConfigurationRepository> dataProvider,
                                  Provider<Context> contextProvider,
                                  Provider<ApiEnvironmentService> authProvider,
                                  Provider<CoroutineDispatcher> clockProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.contextProvider = contextProvider;
        this.authProvider = authProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Parameters follow the order provideAppConfigurationStore expects. All four types differ, so
     * a swap fails to compile.
     */
    public static ApiConfigurationProvider<LoginApiServiceConfiguration> create(
            AccountModule module, AppConfigurationRepository dataProvider, Context contextProvider,
            ApiEnvironmentService authProvider, CoroutineDispatcher clockProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideAppConfigurationStore(dataProvider, contextProvider, authProvider, clockProvider));
    }

    @Override
    public ApiConfigurationProvider<LoginApiServiceConfiguration> get() {
        // Providers are resolved left to right, the repository first and the dispatcher last.
        return create(module, dataProvider.get(), contextProvider.get(), authProvider.get(), clockProvider.get());
    }
}
