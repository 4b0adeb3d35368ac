package app.di;

import analytics.repository.RemoteProgramMetadataSource;
import analytics.repository.ProgramMetadataSource;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Binds ProgramMetadataSource to a RemoteProgramMetadataSource through
 * ApiModule2.bindApiRepository, resolving the remote source from its provider on each get().
 */
public final class CacheProviderFactory implements
    InstanceProvider<ProgramMetadataSource> {
  private final ApiModule2 module;

  private final InstanceProvider<RemoteProgramMetadataSource> metadataSourceImplProvider;

  public CacheProviderFactory(ApiModule2 module,
      InstanceProvider<RemoteProgramMetadataSource> metadataSourceImplProvider) {
    this.module = module;
    this.metadataSourceImplProvider = metadataSourceImplProvider;
  }

  @Override
  public ProgramMetadataSource get() {
    return bindApiRepository(module, metadataSourceImplProvider.get());
  }

  /**
   * Static form for callers holding the module and source directly.
   */
  public static ProgramMetadataSource bindApiRepository(ApiModule2 instance,
      RemoteProgramMetadataSource metadataSourceImpl) {
    return ProvisionChecks.ensureProvided(instance.bindApiRepository(metadataSourceImpl));
  }
}
