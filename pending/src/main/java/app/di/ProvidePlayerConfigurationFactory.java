package app.di;

import inject.DependencyProvider;
import config.BuildConfigService;
import concurrency.TaskDispatcher;
import concurrency.TaskScope;
import app.advertising.GetOttAdvertisingId;
import checks.ProvisionChecks;

import com.syvetro.fx.player.controller.models.PlayerConfiguration;

/**
 * Builds the PlayerConfiguration from a BuildConfigService, a TaskScope, a TaskDispatcher and a
 * GetOttAdvertisingId. ProvidePlayerFactory takes this same type as input.
 */
public final class ProvidePlayerConfigurationFactory implements DependencyProvider {
  private final VideoModule module;

  private final DependencyProvider<BuildConfigService> sessionProvider;

  private final DependencyProvider<TaskScope> mediaProvider;

  private final DependencyProvider<TaskDispatcher> deviceProvider;

  private final DependencyProvider<GetOttAdvertisingId> settingsProvider;

  public ProvidePlayerConfigurationFactory(VideoModule module,
      DependencyProvider<BuildConfigService> sessionProvider, DependencyProvider<TaskScope> mediaProvider,
      DependencyProvider<TaskDispatcher> deviceProvider, DependencyProvider<GetOttAdvertisingId> settingsProvider) {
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
      TaskScope media, TaskDispatcher device, GetOttAdvertisingId settings) {
    return ProvisionChecks.checkNotNullFromProvides(module.createPlayerConfiguration(session, media, device, settings));
  }
}
