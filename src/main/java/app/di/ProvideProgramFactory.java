package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.player.DrmInfoSource;
import mediaprovider.OttMediaContentProviderService;
import video.player.OttMediaInfo;

/**
 * Wraps an OttMediaContentProviderService as a DrmInfoSource<OttMediaInfo> through
 * provideContentProviderService. ProvidePlayerFactory takes that exact parameterized type.
 */
public final class ProvideProgramFactory implements Factory<DrmInfoSource<OttMediaInfo>> {
  private final VideoModule module;

  private final Provider<OttMediaContentProviderService> programProvider;

  public ProvideProgramFactory(VideoModule module,
      Provider<OttMediaContentProviderService> programProvider) {
    this.module = module;
    this.programProvider = programProvider;
  }

  @Override
  public DrmInfoSource<OttMediaInfo> get() {
    return create(module, programProvider.get());
  }

  public static DrmInfoSource<OttMediaInfo> create(VideoModule module,
      OttMediaContentProviderService program) {
    return Preconditions.checkNotNullFromProvides(module.provideMediaContentProviderService(program));
  }
}
