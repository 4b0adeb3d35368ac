package app.di;

import video.player.MetadataHolder;
import video.player.MetadataStore;

/**
 * Supplies a MetadataHolder by passing a MetadataStore to VideoModule.provideService. The store is
 * resolved again on every get().
 */
public final class ConfigFactory implements Dc.a_2<MetadataHolder> {
    private final VideoModule contentModule;
    private final Dc.a_2<MetadataStore> configProvider;

    public ConfigFactory(VideoModule contentModule,
            Dc.a_2<MetadataStore> configProvider) {
        this.contentModule = contentModule;
        this.configProvider = configProvider;
    }

    public static MetadataHolder provideConfig(VideoModule instance, MetadataStore config) {
        return hc.c_2.c(instance.provideService(config));
    }

    @Override
    public MetadataHolder get() {
        return provideConfig(this.contentModule, this.configProvider.get());
    }
}
