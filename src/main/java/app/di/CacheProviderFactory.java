/*
 * Exposes a RemoteProgramMetadataSource as a ProgramMetadataSource through
 * ApiModule2.bindApiRepository. Code that asks for ProgramMetadataSource receives what the module
 * returns for the remote source.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.repository.RemoteProgramMetadataSource;
import analytics.repository.ProgramMetadataSource;

public final class CacheProviderFactory implements
    Factory<ProgramMetadataSource> {
  private final ApiModule2 module;

  private final Provider<RemoteProgramMetadataSource> metadataSourceImplProvider;

  public CacheProviderFactory(ApiModule2 module,
      Provider<RemoteProgramMetadataSource> metadataSourceImplProvider) {
    this.module = module;
    this.metadataSourceImplProvider = metadataSourceImplProvider;
  }

  @Override
  public ProgramMetadataSource get() {
    // The remote source is fetched on every get() and passed straight through.
    return bindApiRepository(module, metadataSourceImplProvider.get());
  }

  public static ProgramMetadataSource bindApiRepository(ApiModule2 instance,
      RemoteProgramMetadataSource metadataSourceImpl) {
    // A null from bindApiRepository is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindApiRepository(metadataSourceImpl));
  }
}
