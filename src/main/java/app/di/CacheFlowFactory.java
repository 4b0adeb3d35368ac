package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import app.logstash.LogstashConfiguration;

/**
 * Builds the Logstash configuration provider from AppConfigModule2.provideRetryConfig, given a
 * repository, a dispatcher and a long value.
 */
public final class CacheFlowFactory implements Factory<ApiConfigurationProvider<LogstashConfiguration>> {
    private final AppConfigModule2 module;
    private final Provider<AppConfigurationRepository> keyProvider;
    private final Provider<CoroutineDispatcher> infoProvider;
    private final Provider<Long> timeoutProvider;

    public CacheFlowFactory(AppConfigModule2 appConfigModule2, Provider<AppConfigurationRepository> provider, Provider<CoroutineDispatcher> provider2, Provider<Long> provider3) {
        this.module = appConfigModule2;
        this.keyProvider = provider;
        this.infoProvider = provider2;
        this.timeoutProvider = provider3;
    }

    public static ApiConfigurationProvider<LogstashConfiguration> create(AppConfigModule2 appConfigModule2, AppConfigurationRepository appConfigurationRepository, CoroutineDispatcher coroutineDispatcher, long j) {
        return Preconditions.checkNotNullFromProvides(appConfigModule2.provideRetryConfig(appConfigurationRepository, coroutineDispatcher, j));
    }

    @Override // Provider
    public ApiConfigurationProvider<LogstashConfiguration> get() {
        // longValue() throws NullPointerException when the Long provider yields null; each call
        // builds again through the module.
        return create(this.module, this.keyProvider.get(), this.infoProvider.get(), this.timeoutProvider.get().longValue());
    }
}
