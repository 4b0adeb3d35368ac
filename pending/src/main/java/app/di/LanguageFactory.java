package app.di;

import com.syvetro.fx.cast.models.Language;
import preconditions.ClassNames;
import provider.Provider;

/**
 * No dependencies; each get() asks CastModule.Companion for the Language.
 */
public final class LanguageFactory implements Provider<Language> {
  @Override
  public Language get() {
    return create();
  }

  public static Language create() {
    return ClassNames.checkNotNull(CastModule.Companion.provideLanguage());
  }
}
