package app.di;

import android.content.Context;

import inject.DependencyProvider;
import app.player.DrmInfoSource;
import app.player.PlayerController;
import checks.ProvisionChecks;
import player.events.PlayerListener;
import video.player.OttMediaInfo;

import com.syvetro.fx.player.controller.models.PlayerConfiguration;

/**
 * Assembles the PlayerController from a Context, three PlayerListener values, and the
 * PlayerConfiguration and DrmInfoSource types that other factories here return.
 */
public final class ProvidePlayerFactory implements DependencyProvider {
  private final VideoModule module;

  private final DependencyProvider<Context> contextProvider;

  private final DependencyProvider<PlayerConfiguration> configurationProvider;

  private final DependencyProvider<DrmInfoSource<OttMediaInfo>> programProvider;

  /**
   * firstProvider, secondProvider and thirdProvider share one type, so only the constructor's
   * argument order fixes which listener fills each slot of createPlayerController.
   */
  private final DependencyProvider<PlayerListener> firstProvider;

  private final DependencyProvider<PlayerListener> secondProvider;

  private final DependencyProvider<PlayerListener> thirdProvider;

  public ProvidePlayerFactory(VideoModule module, DependencyProvider<Context> contextProvider,
      DependencyProvider<PlayerConfiguration> configurationProvider,
      DependencyProvider<DrmInfoSource<OttMediaInfo>> programProvider, DependencyProvider<PlayerListener> firstProvider,
      DependencyProvider<PlayerListener> secondProvider, DependencyProvider<PlayerListener> thirdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.programProvider = programProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Resolves all six providers left to right on each call. A provider that throws skips the
   * remaining providers and the module call.
   */
  @Override
  public PlayerController get() {
    return create(module, contextProvider.get(), configurationProvider.get(), programProvider.get(), firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static PlayerController create(VideoModule module, Context context,
      PlayerConfiguration configuration, DrmInfoSource<OttMediaInfo> program,
      PlayerListener first, PlayerListener second, PlayerListener third) {
    return ProvisionChecks.checkNotNullFromProvides(module.createPlayerController(context, configuration, program, first, second, third));
  }
}
