package app.di;

import okhttp3.Interceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Interceptor from AnalyticsModule2.provideUserAgentInterceptor. Its input
 * comes from a provider typed only as String, so wiring in the wrong String source still compiles.
 */
public final class StringBoundProviderFactory implements
    Factory<Interceptor> {
  private final AnalyticsModule2 module;

  private final Provider<String> userAgentMetrikProvider;

  public StringBoundProviderFactory(AnalyticsModule2 module, Provider<String> userAgentMetrikProvider) {
    this.module = module;
    this.userAgentMetrikProvider = userAgentMetrikProvider;
  }

  @Override
  public Interceptor get() {
    return provideUserAgentInterceptor(module, userAgentMetrikProvider.get());
  }

  public static Interceptor provideUserAgentInterceptor(AnalyticsModule2 instance, String userAgentMetrik) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgentInterceptor(userAgentMetrik));
  }
}
