package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.live.Live;
import mapping.DtoMapper;
import app.mapper.LiveDtoMapper;
import tv.tou.android.datasources.remote.ott.models.LiveDto;

/**
 * Provides the DtoMapper from LiveDto to Live, backed by LiveDtoMapper through the module's
 * liveMapper. Dependents request the parameterized DtoMapper, and a null result throws
 * NullPointerException.
 */
public final class ConfigModuleProvidesLiveFactory implements Provider<DtoMapper<LiveDto, Live>> {
  private final DtoMappers module;

  private final Provider<LiveDtoMapper> liveDtoProvider;

  public ConfigModuleProvidesLiveFactory(DtoMappers module,
      Provider<LiveDtoMapper> liveDtoProvider) {
    this.module = module;
    this.liveDtoProvider = liveDtoProvider;
  }

  @Override
  public DtoMapper<LiveDto, Live> get() {
    return provideLive(module, liveDtoProvider.get());
  }

  public static DtoMapper<LiveDto, Live> provideLive(DtoMappers instance,
      LiveDtoMapper liveDtoProvider) {
    return Preconditions.checkNotNullFromProvides(instance.liveMapper(liveDtoProvider));
  }
}
