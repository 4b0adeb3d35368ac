package app.di;

import inject.DependencyProvider;
import app.player.DrmInfoSource;
import checks.ProvisionChecks;
import mediaprovider.OttMediaContentProviderService;
import video.player.OttMediaInfo;

/**
 * Wraps an OttMediaContentProviderService as a DrmInfoSource<OttMediaInfo> through
 * provideContentProviderService. ProvidePlayerFactory takes that exact parameterized type.
 */
public final class ProvideProgramFactory implements DependencyProvider {
  private final VideoModule module;

  private final DependencyProvider<OttMediaContentProviderService> programProvider;

  public ProvideProgramFactory(VideoModule module,
      DependencyProvider<OttMediaContentProviderService> programProvider) {
    this.module = module;
    this.programProvider = programProvider;
  }

  @Override
  public DrmInfoSource<OttMediaInfo> get() {
    return create(module, programProvider.get());
  }

  public static DrmInfoSource<OttMediaInfo> create(VideoModule module,
      OttMediaContentProviderService program) {
    return ProvisionChecks.checkNotNullFromProvides(module.provideContentProviderService(program));
  }
}
