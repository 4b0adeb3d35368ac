package app.di;

import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import media.MediaApiConfig;

/**
 * get resolves all three providers on each call and forwards them to provideContentState.
 */
public final class ContentStateFactory implements Dc.a_2 {
    private final AppConfigModule2 module;

    private final Dc.a_2<AppConfigurationRepository> repositoryProvider;

    private final Dc.a_2<continuation.G_2> schedulerProvider;

    private final Dc.a_2<Long> delayProvider;

    public ContentStateFactory(AppConfigModule2 module, Dc.a_2<AppConfigurationRepository> repositoryProvider, Dc.a_2<continuation.G_2> schedulerProvider, Dc.a_2<Long> delayProvider) {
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
     * The module result is passed through hc.c_2.c before it is returned.
     */
    public static ApiConfigurationProvider<MediaApiConfig> provideContentState(AppConfigModule2 module, AppConfigurationRepository appConfigurationRepository, continuation.G_2 dispatcher, long time) {
        return hc.c_2.c(module.provideClientKeyConfig(appConfigurationRepository, dispatcher, time));
    }
}
