/*
 * Binds ValidationMediaRepositoryImpl to the ValidationMediaRepository interface through
 * VideoModule. Dependents request the interface and receive whatever the module returns for the
 * implementation.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import video.player.ValidationMediaRepository;
import video.player.ValidationMediaRepositoryImpl;

/**
 * Provider backed by {@link VideoModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidationMediaRepositoryProvider implements Factory<ValidationMediaRepository> {
  private final VideoModule module;

  private final Provider<ValidationMediaRepositoryImpl> validationMediaRepositoryImplProvider;

  public ValidationMediaRepositoryProvider(VideoModule module,
      Provider<ValidationMediaRepositoryImpl> validationMediaRepositoryImplProvider) {
    this.module = module;
    this.validationMediaRepositoryImplProvider = validationMediaRepositoryImplProvider;
  }

  @Override
  public ValidationMediaRepository get() {
    // The implementation is resolved first and then given to the module; both steps repeat on each
    // call because this factory holds no instance.
    return provideValidationMediaRepository(module, validationMediaRepositoryImplProvider.get());
  }

  public static ValidationMediaRepository provideValidationMediaRepository(VideoModule instance,
      ValidationMediaRepositoryImpl validationMediaRepositoryImpl) {
    // A null repository throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideValidationMediaRepository(validationMediaRepositoryImpl));
  }
}
