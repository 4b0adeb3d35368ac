/*
 * Builds a PlayerController by resolving a Context, a PlayerConfiguration, a DrmInfoSource of
 * OttMediaInfo and three PlayerListener instances from their providers, then handing them to
 * VideoModule.createPlayerController. get() fetches fresh dependencies and passes them to the
 * static create, which callers that already hold these values can call directly.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import app.player.DrmInfoSource;
import app.player.PlayerController;
import player.events.PlayerListener;
import video.player.OttMediaInfo;

import com.syvetro.fx.player.controller.models.PlayerConfiguration;

public final class ProvidePlayerFactory implements Factory<PlayerController> {
  private final VideoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PlayerConfiguration> configurationProvider;

  private final Provider<DrmInfoSource<OttMediaInfo>> programProvider;

  /**
   * firstProvider, secondProvider and thirdProvider share the type Provider<PlayerListener>, so
   * the compiler cannot catch them being swapped; only their position in the constructor decides
   * which listener fills which createPlayerController slot.
   */
  private final Provider<PlayerListener> firstProvider;

  private final Provider<PlayerListener> secondProvider;

  private final Provider<PlayerListener> thirdProvider;

  public ProvidePlayerFactory(VideoModule module, Provider<Context> contextProvider,
      Provider<PlayerConfiguration> configurationProvider,
      Provider<DrmInfoSource<OttMediaInfo>> programProvider, Provider<PlayerListener> firstProvider,
      Provider<PlayerListener> secondProvider, Provider<PlayerListener> thirdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.programProvider = programProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public PlayerController get() {
    // Java evaluates arguments left to right, so on every call the providers are asked in declared
    // order, contextProvider first and thirdProvider last.
    return create(module, contextProvider.get(), configurationProvider.get(), programProvider.get(), firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static PlayerController create(VideoModule module, Context context,
      PlayerConfiguration configuration, DrmInfoSource<OttMediaInfo> program,
      PlayerListener first, PlayerListener second, PlayerListener third) {
    return Preconditions.checkNotNullFromProvides(module.createPlayerController(context, configuration, program, first, second, third));
  }
}
