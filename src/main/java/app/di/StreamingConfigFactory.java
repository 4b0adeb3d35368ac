/*
 * Supplies a Converter<StreamingDto, StreamingConfiguration> from a StreamingConfigurationMapper
 * through DtoMappers.streamingConfigurationMapper. get() resolves the mapper on each call and
 * forwards it, with the held module, to the static provideStreamingConfig. Callers that already
 * hold a mapper may call that method directly.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.appconfig.mappers.StreamingConfigurationMapper;
import app.converters.Converter;
import tv.tou.android.datasources.remote.appconfiguration.models.StreamingDto;
import tv.tou.android.domain.video.model.StreamingConfiguration;

public final class StreamingConfigFactory implements Factory<Converter<StreamingDto, StreamingConfiguration>> {
    private final DtoMappers ottModule;
    private final Provider<StreamingConfigurationMapper> streamingProvider;

    public StreamingConfigFactory(DtoMappers ottModule,
            Provider<StreamingConfigurationMapper> streamingProvider) {
        this.ottModule = ottModule;
        this.streamingProvider = streamingProvider;
    }

    public static Converter<StreamingDto, StreamingConfiguration> provideStreamingConfig(
            DtoMappers instance, StreamingConfigurationMapper streaming) {
        // checkNotNullFromProvides guarantees a non-null converter, throwing NullPointerException
        // if streamingConfigurationMapper returns null.
        return Preconditions.checkNotNullFromProvides(instance.streamingConfigurationMapper(streaming));
    }

    @Override
    public Converter<StreamingDto, StreamingConfiguration> get() {
        return provideStreamingConfig(this.ottModule, this.streamingProvider.get());
    }
}
