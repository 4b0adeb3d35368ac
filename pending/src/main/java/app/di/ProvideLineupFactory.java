package app.di;

import inject.DependencyProvider;
import app.mapper.MediaLineupMapper;
import checks.ProvisionChecks;
import lineup.IxmeTro;
import tv.tou.android.datasources.remote.ott.models.LineupV2Dto;
import tv.tou.android.datasources.remote.ott.models.MediaPlaybackLineupItemDto;
import app.converters.Converter;

/**
 * Supplies the converter from LineupV2Dto of MediaPlaybackLineupItemDto to IxmeTro.
 * ProvideScheduleFactory converts the same input type to ConfigData, so only the output type keeps
 * the two apart.
 */
public final class ProvideLineupFactory implements DependencyProvider {
  private final DtoMappers module;

  private final DependencyProvider<MediaLineupMapper> lineupServiceProvider;

  public ProvideLineupFactory(DtoMappers module,
      DependencyProvider<MediaLineupMapper> lineupServiceProvider) {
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
    return ProvisionChecks.checkNotNullFromProvides(module.ixmeTroMapper(lineupService));
  }
}
