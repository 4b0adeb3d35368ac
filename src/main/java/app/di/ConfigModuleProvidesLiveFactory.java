package app.di;

import app.converters.Converter;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.live.Live;
import app.mapper.LiveDtoMapper;
import tv.tou.android.datasources.remote.ott.models.LiveDto;

/**
 * Provides the Converter from LiveDto to Live, backed by LiveDtoMapper through the module's
 * liveMapper. Dependents request the parameterized Converter, and a null result throws
 * NullPointerException.
 */
public final class ConfigModuleProvidesLiveFactory implements Provider<Converter<LiveDto, Live>> {
  private final DtoMappers module;

  private final Provider<LiveDtoMapper> liveDtoProvider;

  public ConfigModuleProvidesLiveFactory(DtoMappers module,
      Provider<LiveDtoMapper> liveDtoProvider) {
    this.module = module;
    this.liveDtoProvider = liveDtoProvider;
  }

  @Override
  public Converter<LiveDto, Live> get() {
    return provideLive(module, liveDtoProvider.get());
  }

  public static Converter<LiveDto, Live> provideLive(DtoMappers instance,
      LiveDtoMapper liveDtoProvider) {
    return Preconditions.checkNotNullFromProvides(instance.liveMapper(liveDtoProvider));
  }
}
