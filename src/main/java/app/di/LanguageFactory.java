/*
 * Returns the cast Language from the static CastModule.Companion.getCastLanguage and rejects null;
 * with no inputs, the class declares no fields or constructor.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.syvetro.fx.cast.models.Language;

public final class LanguageFactory implements Factory<Language> {
  @Override
  public Language get() {
    return create();
  }

  public static Language create() {
    return Preconditions.checkNotNullFromProvides(CastModule.Companion.getCastLanguage());
  }
}
