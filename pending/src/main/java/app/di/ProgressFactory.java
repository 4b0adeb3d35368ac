package app.di;

import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import app.playback.sync.PlaybackStatusQueueSyncThreshold;

/**
 * get resolves the repository and dispatcher providers on each call and forwards them to
 * provideProgress.
 */
public final class ProgressFactory implements Dc.a_2 {
    private final AppConfigModule2 module;

    private final Dc.a_2<AppConfigurationRepository> repositoryProvider;

    private final Dc.a_2<continuation.G_2> schedulerProvider;

    public ProgressFactory(
            AppConfigModule2 module,
            Dc.a_2<AppConfigurationRepository> repositoryProvider,
            Dc.a_2<continuation.G_2> schedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ApiConfigurationProvider<PlaybackStatusQueueSyncThreshold> get() {
        return provideProgress(
                module, repositoryProvider.get(), schedulerProvider.get());
    }

    /**
     * The module is passed only the repository and the dispatcher. The result is passed through
     * hc.c_2.c.
     */
    public static ApiConfigurationProvider<PlaybackStatusQueueSyncThreshold> provideProgress(AppConfigModule2 module, AppConfigurationRepository appConfigurationRepository, continuation.G_2 dispatcher) {
        return hc.c_2.c(module.provideIntConfig(appConfigurationRepository, dispatcher));
    }
}
