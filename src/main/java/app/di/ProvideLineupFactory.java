package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.mapper.MediaLineupMapper;
import lineup.IxmeTro;
import tv.tou.android.datasources.remote.ott.models.LineupV2Dto;
import tv.tou.android.datasources.remote.ott.models.MediaPlaybackLineupItemDto;
import app.converters.Converter;

/**
 * Supplies the converter from LineupV2Dto of MediaPlaybackLineupItemDto to IxmeTro.
 * ProvideScheduleFactory converts the same input type to ConfigData, so only the output type keeps
 * the two apart.
 */
public final class ProvideLineupFactory implements Factory<Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, IxmeTro>> {
  private final DtoMappers module;

  private final Provider<MediaLineupMapper> lineupServiceProvider;

  public ProvideLineupFactory(DtoMappers module,
      Provider<MediaLineupMapper> lineupServiceProvider) {
    this.module = module;
    this.lineupServiceProvider = lineupServiceProvider;
  }

  @Override
  public Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, IxmeTro> get() {
    return create(module, lineupServiceProvider.get());
  }

  /**
   * Static form taking an already-resolved MediaLineupMapper.
   */
  public static Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, IxmeTro> create(
      DtoMappers module, MediaLineupMapper lineupService) {
    return Preconditions.checkNotNullFromProvides(module.ixmeTroMapper(lineupService));
  }
}
