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

  private final Provider<String> sourceProvider;

  public StringBoundProviderFactory(AnalyticsModule2 module, Provider<String> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Interceptor get() {
    return provideUserAgentInterceptor(module, sourceProvider.get());
  }

  public static Interceptor provideUserAgentInterceptor(AnalyticsModule2 instance, String source) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgentInterceptor(source));
  }
}
