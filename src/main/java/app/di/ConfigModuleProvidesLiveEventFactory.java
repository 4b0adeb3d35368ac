package app.di;

import app.converters.Converter;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.live.LiveEvent;
import app.mapper.LiveEventDtoMapper;
import tv.tou.android.datasources.remote.ott.models.LiveEventDto;

/**
 * Provides the Converter from LiveEventDto to LiveEvent through the module's liveEventMapper,
 * using a LiveEventDtoMapper fetched on each get(). Dependents request the parameterized type, and
 * a null result throws NullPointerException.
 */
public final class ConfigModuleProvidesLiveEventFactory implements Provider<Converter<LiveEventDto, LiveEvent>> {
  private final DtoMappers module;

  private final Provider<LiveEventDtoMapper> liveEventDtoProvider;

  public ConfigModuleProvidesLiveEventFactory(DtoMappers module,
      Provider<LiveEventDtoMapper> liveEventDtoProvider) {
    this.module = module;
    this.liveEventDtoProvider = liveEventDtoProvider;
  }

  @Override
  public Converter<LiveEventDto, LiveEvent> get() {
    return provideLiveEvent(module, liveEventDtoProvider.get());
  }

  public static Converter<LiveEventDto, LiveEvent> provideLiveEvent(DtoMappers instance,
      LiveEventDtoMapper liveEventDtoProvider) {
    return Preconditions.checkNotNullFromProvides(instance.liveEventMapper(liveEventDtoProvider));
  }
}
