/*
 * Supplies a Converter from LineupV2Dto of MediaPlaybackLineupItemDto to ConfigData, made by
 * DtoMappers.myViewsMapper from a MediaLineupCardMapper. ProvideLineupFactory converts the same
 * input type to IxmeTro with another mapper, so consumers can tell the two apart only by the
 * converter's output type. Each get() resolves the mapper and calls the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.mapper.MediaLineupCardMapper;
import tv.tou.android.datasources.remote.ott.models.LineupV2Dto;
import tv.tou.android.datasources.remote.ott.models.MediaPlaybackLineupItemDto;
import app.converters.Converter;
import config.ConfigData;

public final class ProvideScheduleFactory implements Factory<Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, ConfigData>> {
  private final DtoMappers module;

  private final Provider<MediaLineupCardMapper> myViewsDtoMapperProvider;

  public ProvideScheduleFactory(DtoMappers module,
      Provider<MediaLineupCardMapper> myViewsDtoMapperProvider) {
    this.module = module;
    this.myViewsDtoMapperProvider = myViewsDtoMapperProvider;
  }

  @Override
  public Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, ConfigData> get() {
    return create(module, myViewsDtoMapperProvider.get());
  }

  public static Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, ConfigData> create(
      DtoMappers module, MediaLineupCardMapper myViewsDtoMapper) {
    return Preconditions.checkNotNullFromProvides(module.myViewsMapper(myViewsDtoMapper));
  }
}
