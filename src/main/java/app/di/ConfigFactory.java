package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import video.player.MetadataHolder;
import video.player.MetadataStore;

/**
 * Supplies a MetadataHolder by passing a MetadataStore to VideoModule.provideService. The store is
 * resolved again on every get().
 */
public final class ConfigFactory implements Factory<MetadataHolder> {
    private final VideoModule contentModule;
    private final Provider<MetadataStore> configProvider;

    public ConfigFactory(VideoModule contentModule,
            Provider<MetadataStore> configProvider) {
        this.contentModule = contentModule;
        this.configProvider = configProvider;
    }

    public static MetadataHolder provideConfig(VideoModule instance, MetadataStore config) {
        return Preconditions.checkNotNullFromProvides(instance.provideService(config));
    }

    @Override
    public MetadataHolder get() {
        return provideConfig(this.contentModule, this.configProvider.get());
    }
}
