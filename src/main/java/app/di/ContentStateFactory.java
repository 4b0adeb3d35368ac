package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import app.media.validation.MediaApiConfig;

/**
 * get resolves all three providers on each call and forwards them to provideContentState.
 */
public final class ContentStateFactory implements Factory<ApiConfigurationProvider<MediaApiConfig>> {
    private final AppConfigModule2 module;

    private final Provider<AppConfigurationRepository> repositoryProvider;

    private final Provider<CoroutineDispatcher> schedulerProvider;

    private final Provider<Long> delayProvider;

    public ContentStateFactory(AppConfigModule2 module, Provider<AppConfigurationRepository> repositoryProvider, Provider<CoroutineDispatcher> schedulerProvider, Provider<Long> delayProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.delayProvider = delayProvider;
    }

    @Override
    public ApiConfigurationProvider<MediaApiConfig> get() {
        // delayProvider yields a boxed Long that is unboxed into a long. A null value throws
        // NullPointerException here.
        return provideContentState(module, repositoryProvider.get(), schedulerProvider.get(), delayProvider.get());
    }

    /**
     * The module result is passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ApiConfigurationProvider<MediaApiConfig> provideContentState(AppConfigModule2 module, AppConfigurationRepository appConfigurationRepository, CoroutineDispatcher dispatcher, long time) {
        return Preconditions.checkNotNullFromProvides(module.provideClientKeyConfig(appConfigurationRepository, dispatcher, time));
    }
}
