package app.di;

import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies the String returned by AnalyticsModule2.getBrowserUserAgent, with no other
 * dependencies.
 */
public final class StringValueProviderFactory implements InstanceProvider<String> {
  private final AnalyticsModule2 module;

  public StringValueProviderFactory(AnalyticsModule2 module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getBrowserUserAgent(module);
  }

  public static String getBrowserUserAgent(AnalyticsModule2 instance) {
    return ProvisionChecks.ensureProvided(instance.getBrowserUserAgent());
  }
}
