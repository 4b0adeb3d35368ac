/*
 * Builds the media API configuration provider. get() resolves the configuration repository, a
 * coroutine dispatcher and a timeout, and AppConfigModule2.provideClientKeyConfig builds the
 * provider from them. Every provider is asked again on each call, and a null module result is
 * rejected.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import app.media.validation.MediaApiConfig;

public final class ContentStateFactory implements Factory<ApiConfigurationProvider<MediaApiConfig>> {
    private final AppConfigModule2 module;

    private final Provider<AppConfigurationRepository> repositoryProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    /**
     * Is the only dependency that ends up as a primitive, since provideContentState takes its
     * timeout as a long.
     */
    private final Provider<Long> timeoutProvider;

    public ContentStateFactory(AppConfigModule2 module, Provider<AppConfigurationRepository> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<Long> timeoutProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.timeoutProvider = timeoutProvider;
    }

    @Override
    public ApiConfigurationProvider<MediaApiConfig> get() {
        // timeoutProvider yields a boxed Long that is unboxed into a long. A null value throws
        // NullPointerException here.
        return provideContentState(module, repositoryProvider.get(), dispatcherProvider.get(), timeoutProvider.get());
    }

    /**
     * The module result is passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ApiConfigurationProvider<MediaApiConfig> provideContentState(AppConfigModule2 module, AppConfigurationRepository appConfigurationRepository, CoroutineDispatcher dispatcher, long timeout) {
        // Arguments reach provideClientKeyConfig in this order: repository, dispatcher, then
        // timeout.
        return Preconditions.checkNotNullFromProvides(module.provideClientKeyConfig(appConfigurationRepository, dispatcher, timeout));
    }
}
