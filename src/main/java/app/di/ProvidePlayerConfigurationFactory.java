package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import config.BuildConfigService;
import app.advertising.GetOttAdvertisingId;

import com.syvetro.fx.player.controller.models.PlayerConfiguration;

/**
 * Builds the PlayerConfiguration from a BuildConfigService, a CoroutineScope, a CoroutineDispatcher and a
 * GetOttAdvertisingId. ProvidePlayerFactory takes this same type as input.
 */
public final class ProvidePlayerConfigurationFactory implements Factory<PlayerConfiguration> {
  private final VideoModule module;

  private final Provider<BuildConfigService> sessionProvider;

  private final Provider<CoroutineScope> mediaProvider;

  private final Provider<CoroutineDispatcher> deviceProvider;

  private final Provider<GetOttAdvertisingId> settingsProvider;

  public ProvidePlayerConfigurationFactory(VideoModule module,
      Provider<BuildConfigService> sessionProvider, Provider<CoroutineScope> mediaProvider,
      Provider<CoroutineDispatcher> deviceProvider, Provider<GetOttAdvertisingId> settingsProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.mediaProvider = mediaProvider;
    this.deviceProvider = deviceProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Resolves all four providers in declaration order on every call, before
   * VideoModule.createPlayerConfiguration runs. A provider that throws stops the rest.
   */
  @Override
  public PlayerConfiguration get() {
    return create(module, sessionProvider.get(), mediaProvider.get(), deviceProvider.get(), settingsProvider.get());
  }

  public static PlayerConfiguration create(VideoModule module, BuildConfigService session,
      CoroutineScope media, CoroutineDispatcher device, GetOttAdvertisingId settings) {
    return Preconditions.checkNotNullFromProvides(module.providePlayerConfig(session, media, device, settings));
  }
}
