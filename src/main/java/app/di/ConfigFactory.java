/*
 * Provides a MetadataHolder by passing a MetadataStore to VideoModule.provideService. get() asks
 * its provider for the store on each call and delegates to the static provideConfig.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import video.player.MetadataHolder;
import video.player.MetadataStore;

public final class ConfigFactory implements Factory<MetadataHolder> {
    private final VideoModule contentModule;
    private final Provider<MetadataStore> metadataStoreProvider;

    public ConfigFactory(VideoModule contentModule,
            Provider<MetadataStore> metadataStoreProvider) {
        this.contentModule = contentModule;
        this.metadataStoreProvider = metadataStoreProvider;
    }

    public static MetadataHolder provideConfig(VideoModule instance, MetadataStore metadataStore) {
        // checkNotNullFromProvides turns a null from provideService into a NullPointerException
        // instead of a null MetadataHolder.
        return Preconditions.checkNotNullFromProvides(instance.provideService(metadataStore));
    }

    @Override
    public MetadataHolder get() {
        return provideConfig(this.contentModule, this.metadataStoreProvider.get());
    }
}
