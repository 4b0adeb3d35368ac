/*
 * Exposes a ShowLineupMapper as a Converter from ShowLineupDto to ShowLineup through DtoMappers,
 * so callers request the converter type and never name the mapper class.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.content.ShowLineup;
import app.converters.Converter;
import app.mapper.ShowLineupMapper;
import tv.tou.android.datasources.remote.ott.models.ShowLineupDto;

/**
 * Provider backed by {@link DtoMappers}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowLineupDtoMapperProvider implements Factory<Converter<ShowLineupDto, ShowLineup>> {
  private final DtoMappers module;

  private final Provider<ShowLineupMapper> showLineupMapperProvider;

  public ShowLineupDtoMapperProvider(DtoMappers module,
      Provider<ShowLineupMapper> showLineupMapperProvider) {
    this.module = module;
    this.showLineupMapperProvider = showLineupMapperProvider;
  }

  @Override
  public Converter<ShowLineupDto, ShowLineup> get() {
    // Each call resolves the mapper and asks the module again; a null converter from the module
    // throws NullPointerException in showLineupMapper before any caller sees it.
    return showLineupMapper(module, showLineupMapperProvider.get());
  }

  public static Converter<ShowLineupDto, ShowLineup> showLineupMapper(DtoMappers instance,
      ShowLineupMapper showLineupMapper) {
    return Preconditions.checkNotNullFromProvides(instance.showLineupMapper(showLineupMapper));
  }
}
