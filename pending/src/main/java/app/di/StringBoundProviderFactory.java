package app.di;

import network.RequestInterceptor;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies the RequestInterceptor from AnalyticsModule2.provideUserAgentInterceptor. Its input
 * comes from a provider typed only as String, so wiring in the wrong String source still compiles.
 */
public final class StringBoundProviderFactory implements
    InstanceProvider<RequestInterceptor> {
  private final AnalyticsModule2 module;

  private final InstanceProvider<String> sourceProvider;

  public StringBoundProviderFactory(AnalyticsModule2 module, InstanceProvider<String> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RequestInterceptor get() {
    return provideUserAgentInterceptor(module, sourceProvider.get());
  }

  public static RequestInterceptor provideUserAgentInterceptor(AnalyticsModule2 instance, String source) {
    return ProvisionChecks.ensureProvided(instance.provideUserAgentInterceptor(source));
  }
}
