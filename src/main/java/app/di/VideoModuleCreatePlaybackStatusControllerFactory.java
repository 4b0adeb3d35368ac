/*
 * Adapts VideoModule.providePlaybackStatusService into a Provider of PlaybackStatusServiceImpl.
 * get() resolves six providers in constructor order, and the static createPlaybackStatusController
 * forwards them by position to the module, throwing NullPointerException if the module returns
 * null. The method names here say controller while the module method says service; the result type
 * is the concrete implementation.
 */
package app.di;

import app.playback.status.PlaybackStatusApi;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import playbackstatus.PlaybackStatusServiceImpl;
import video.player.VideoPlayerServiceRegistry;
import app.account.AccountProvider;
import app.show.ShowServiceKitPool;
import app.updates.UpdateNotifier;

/**
 * Builds PlaybackStatusServiceImpl from the player service registry, a ShowServiceKitPool, the
 * PlaybackStatusApi, the AccountProvider, an UpdateNotifier and a CoroutineScope. Other
 * factories expose this result as both PlaybackController and PlayerListener.
 */
public final class VideoModuleCreatePlaybackStatusControllerFactory implements Provider<PlaybackStatusServiceImpl> {
  private final VideoModule module;

  private final Provider<VideoPlayerServiceRegistry> registryProvider;

  private final Provider<ShowServiceKitPool> serviceKitPoolProvider;

  /**
   * Typed PlaybackStatusApi, the interface that the repository adapter factory binds; its value is
   * the third module argument.
   */
  private final Provider<PlaybackStatusApi> playbackStatusRepositoryProvider;

  private final Provider<AccountProvider> accountProvider;

  private final Provider<UpdateNotifier> updateNotifierProvider;

  /**
   * The CoroutineScope handed to the module as its last argument. It is resolved on every get(),
   * so whether a scope is shared depends on that binding's scope.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public VideoModuleCreatePlaybackStatusControllerFactory(VideoModule module,
      Provider<VideoPlayerServiceRegistry> registryProvider, Provider<ShowServiceKitPool> serviceKitPoolProvider,
      Provider<PlaybackStatusApi> playbackStatusRepositoryProvider, Provider<AccountProvider> accountProvider,
      Provider<UpdateNotifier> updateNotifierProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
    this.serviceKitPoolProvider = serviceKitPoolProvider;
    this.playbackStatusRepositoryProvider = playbackStatusRepositoryProvider;
    this.accountProvider = accountProvider;
    this.updateNotifierProvider = updateNotifierProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PlaybackStatusServiceImpl get() {
    // Providers are asked left to right. A failure in one leaves the rest unasked and the module
    // uncalled.
    return createPlaybackStatusController(module, registryProvider.get(), serviceKitPoolProvider.get(), playbackStatusRepositoryProvider.get(), accountProvider.get(), updateNotifierProvider.get(), scopeProvider.get());
  }

  /**
   * All six parameter types differ, so a misordered call would not compile.
   */
  public static PlaybackStatusServiceImpl createPlaybackStatusController(VideoModule instance,
      VideoPlayerServiceRegistry registry, ShowServiceKitPool serviceKitPool,
      PlaybackStatusApi playbackStatusRepository, AccountProvider account, UpdateNotifier updateNotifier,
      CoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackStatusService(registry, serviceKitPool, playbackStatusRepository, account, updateNotifier, scope));
  }
}
