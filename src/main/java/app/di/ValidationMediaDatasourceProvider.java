/*
 * Supplies a ValidationMediaDatasource by passing a resolved ValidationMediaRemote to VideoModule
 * and null-checking the result, so callers depend only on the datasource type.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import video.player.ValidationMediaDatasource;
import mediaprovider.ValidationMediaRemote;

/**
 * Provider backed by {@link VideoModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidationMediaDatasourceProvider implements Factory<ValidationMediaDatasource> {
  private final VideoModule module;

  private final Provider<ValidationMediaRemote> validationMediaRemoteProvider;

  public ValidationMediaDatasourceProvider(VideoModule module,
      Provider<ValidationMediaRemote> validationMediaRemoteProvider) {
    this.module = module;
    this.validationMediaRemoteProvider = validationMediaRemoteProvider;
  }

  @Override
  public ValidationMediaDatasource get() {
    // The remote is looked up on every call. The factory keeps no datasource between calls, and a
    // null from the module throws NullPointerException in the static method.
    return provideValidationMediaRemote(module, validationMediaRemoteProvider.get());
  }

  public static ValidationMediaDatasource provideValidationMediaRemote(VideoModule instance,
      ValidationMediaRemote validationMediaRemote) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidationMediaRemote(validationMediaRemote));
  }
}
