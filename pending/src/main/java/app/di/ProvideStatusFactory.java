package app.di;

import inject.DependencyProvider;
import app.player.PlayerController;
import app.player.TvPlayerController;
import checks.ProvisionChecks;

/**
 * Exposes the PlayerController, the type that ProvidePlayerFactory returns, as a
 * TvPlayerController through bindVideoPlayerController, resolving it on each get().
 */
public final class ProvideStatusFactory implements DependencyProvider {
  private final VideoModule module;

  private final DependencyProvider<PlayerController> playerProvider;

  public ProvideStatusFactory(VideoModule module, DependencyProvider<PlayerController> playerProvider) {
    this.module = module;
    this.playerProvider = playerProvider;
  }

  @Override
  public TvPlayerController get() {
    return create(module, playerProvider.get());
  }

  public static TvPlayerController create(VideoModule module, PlayerController player) {
    return ProvisionChecks.checkNotNullFromProvides(module.bindVideoPlayerController(player));
  }
}
