/*
 * Builds the LogstashService through VideoModule.provideLogstashService from a repository of
 * unfinished media sessions typed on PlayerEvent and a LogstashIntervalService.
 * PlayerListenerFactory takes a LogstashService, so this factory feeds the player listener. Both
 * inputs are resolved on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.syvetro.fx.logstash.player.models.PlayerEvent;
import logstash.LogstashService;
import logstash.service.LogstashIntervalService;
import logstash.sessions.UnfinishedMediaSessionRepository;

public final class PlayerEventFactory implements Factory<LogstashService> {
  private final VideoModule module;

  private final Provider<UnfinishedMediaSessionRepository<PlayerEvent>> sessionRepositoryProvider;

  private final Provider<LogstashIntervalService> intervalServiceProvider;

  public PlayerEventFactory(VideoModule module,
      Provider<UnfinishedMediaSessionRepository<PlayerEvent>> sessionRepositoryProvider,
      Provider<LogstashIntervalService> intervalServiceProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.intervalServiceProvider = intervalServiceProvider;
  }

  /**
   * Argument order is session repository, then interval service, matching the module call; a null
   * service throws NullPointerException.
   */
  public static LogstashService create(VideoModule module,
      UnfinishedMediaSessionRepository<PlayerEvent> sessionRepository,
      LogstashIntervalService intervalService) {
    return Preconditions.checkNotNullFromProvides(module.provideLogstashService(sessionRepository, intervalService));
  }

  @Override
  public LogstashService get() {
    return create(module, sessionRepositoryProvider.get(), intervalServiceProvider.get());
  }
}
