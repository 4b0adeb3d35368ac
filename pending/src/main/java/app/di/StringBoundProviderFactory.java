package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.RequestInterceptor;

/**
 * Supplies the RequestInterceptor from AnalyticsModule2.provideUserAgentInterceptor. Its input
 * comes from a provider typed only as String, so wiring in the wrong String source still compiles.
 */
public final class StringBoundProviderFactory implements
    Factory<RequestInterceptor> {
  private final AnalyticsModule2 module;

  private final Provider<String> sourceProvider;

  public StringBoundProviderFactory(AnalyticsModule2 module, Provider<String> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RequestInterceptor get() {
    return provideUserAgentInterceptor(module, sourceProvider.get());
  }

  public static RequestInterceptor provideUserAgentInterceptor(AnalyticsModule2 instance, String source) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgentInterceptor(source));
  }
}
