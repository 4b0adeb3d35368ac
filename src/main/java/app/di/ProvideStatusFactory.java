/*
 * Wraps a PlayerController in a TvPlayerController through
 * VideoModule.provideVideoPlayerController. The PlayerController is the type ProvidePlayerFactory
 * builds, and it is fetched from playerProvider on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.player.PlayerController;
import app.player.TvPlayerController;

public final class ProvideStatusFactory implements Factory<TvPlayerController> {
  private final VideoModule module;

  private final Provider<PlayerController> playerProvider;

  public ProvideStatusFactory(VideoModule module, Provider<PlayerController> playerProvider) {
    this.module = module;
    this.playerProvider = playerProvider;
  }

  @Override
  public TvPlayerController get() {
    return create(module, playerProvider.get());
  }

  public static TvPlayerController create(VideoModule module, PlayerController player) {
    return Preconditions.checkNotNullFromProvides(module.provideVideoPlayerController(player));
  }
}
