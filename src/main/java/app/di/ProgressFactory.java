/*
 * Builds the configuration provider for the playback status sync threshold. get() resolves the
 * repository and the dispatcher, and AppConfigModule2.provideIntConfig builds the provider from
 * them. Both providers are resolved again on each call, and a null module result throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import app.playback.sync.PlaybackStatusQueueSyncThreshold;

public final class ProgressFactory implements Factory<ApiConfigurationProvider<PlaybackStatusQueueSyncThreshold>> {
    private final AppConfigModule2 module;

    private final Provider<AppConfigurationRepository> repositoryProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    /**
     * Keeps both providers unresolved until get() runs.
     */
    public ProgressFactory(
            AppConfigModule2 module,
            Provider<AppConfigurationRepository> repositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ApiConfigurationProvider<PlaybackStatusQueueSyncThreshold> get() {
        // The argument order, repository then dispatcher, must match provideProgress.
        return provideProgress(
                module, repositoryProvider.get(), dispatcherProvider.get());
    }

    /**
     * The module is passed only the repository and the dispatcher. The result is passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ApiConfigurationProvider<PlaybackStatusQueueSyncThreshold> provideProgress(AppConfigModule2 module, AppConfigurationRepository appConfigurationRepository, CoroutineDispatcher dispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideIntConfig(appConfigurationRepository, dispatcher));
    }
}
