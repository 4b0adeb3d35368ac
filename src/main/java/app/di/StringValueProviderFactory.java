/*
 * Supplies a plain String from AnalyticsModule2.getBrowserUserAgent. Because the binding is typed
 * only as String, StringBoundProviderFactory's Provider<String> input matches it by type alone.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class StringValueProviderFactory implements Factory<String> {
  private final AnalyticsModule2 module;

  public StringValueProviderFactory(AnalyticsModule2 module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getBrowserUserAgent(module);
  }

  public static String getBrowserUserAgent(AnalyticsModule2 instance) {
    // A null String from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getBrowserUserAgent());
  }
}
