/*
 * Resolves four dependencies and passes them to VideoModule.providePlayerConfig, returning a
 * non-null PlayerConfiguration or throwing a NullPointerException. get() and create share one
 * path, and create takes ready values instead of providers.
 */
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

  private final Provider<BuildConfigService> buildConfigurationServiceProvider;

  /**
   * appScopeProvider and dispatcherProvider supply distinct kotlinx coroutine types, so unlike
   * ProvidePlayerFactory's listeners they cannot be swapped without a compile error.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GetOttAdvertisingId> getUserPpidProvider;

  public ProvidePlayerConfigurationFactory(VideoModule module,
      Provider<BuildConfigService> buildConfigurationServiceProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<GetOttAdvertisingId> getUserPpidProvider) {
    this.module = module;
    this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
    this.appScopeProvider = appScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.getUserPpidProvider = getUserPpidProvider;
  }

  @Override
  public PlayerConfiguration get() {
    // Arguments are evaluated left to right, so buildConfigurationServiceProvider is asked first
    // and getUserPpidProvider last on every call.
    return create(module, buildConfigurationServiceProvider.get(), appScopeProvider.get(), dispatcherProvider.get(), getUserPpidProvider.get());
  }

  public static PlayerConfiguration create(VideoModule module, BuildConfigService buildConfigurationService,
      CoroutineScope appScope, CoroutineDispatcher dispatcher, GetOttAdvertisingId getUserPpid) {
    return Preconditions.checkNotNullFromProvides(module.providePlayerConfig(buildConfigurationService, appScope, dispatcher, getUserPpid));
  }
}
