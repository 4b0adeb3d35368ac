/*
 * Supplies a DrmInfoSource of OttMediaInfo by passing an OttMediaContentProviderService to
 * VideoModule.provideMediaContentProviderService. Its output type matches the programProvider
 * input of ProvidePlayerFactory, and each get() resolves the service again and calls the module
 * again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.player.DrmInfoSource;
import mediaprovider.OttMediaContentProviderService;
import video.player.OttMediaInfo;

public final class ProvideProgramFactory implements Factory<DrmInfoSource<OttMediaInfo>> {
  private final VideoModule module;

  private final Provider<OttMediaContentProviderService> serviceProvider;

  public ProvideProgramFactory(VideoModule module,
      Provider<OttMediaContentProviderService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DrmInfoSource<OttMediaInfo> get() {
    return create(module, serviceProvider.get());
  }

  public static DrmInfoSource<OttMediaInfo> create(VideoModule module,
      OttMediaContentProviderService service) {
    return Preconditions.checkNotNullFromProvides(module.provideMediaContentProviderService(service));
  }
}
