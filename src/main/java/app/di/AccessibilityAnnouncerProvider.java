/*
 * Supplies an AccessibilityAnnouncer on demand by resolving an AccessibilityStateMonitor from its
 * provider and handing it to ServiceProviderModule. The factory keeps no instance, so every get()
 * call does a fresh monitor lookup and a fresh module call.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.accessibility3.AccessibilityStateMonitor;
import accessibility.AccessibilityAnnouncer;

/**
 * Provider backed by {@link ServiceProviderModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccessibilityAnnouncerProvider implements Factory<AccessibilityAnnouncer> {
  private final ServiceProviderModule module;

  private final Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider;

  public AccessibilityAnnouncerProvider(ServiceProviderModule module,
      Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider) {
    this.module = module;
    this.accessibilityStateMonitorProvider = accessibilityStateMonitorProvider;
  }

  @Override
  public AccessibilityAnnouncer get() {
    return provideAccessibilityAnnouncer(module, accessibilityStateMonitorProvider.get());
  }

  public static AccessibilityAnnouncer provideAccessibilityAnnouncer(ServiceProviderModule instance,
      AccessibilityStateMonitor accessibilityStateMonitor) {
    // A null from the module throws NullPointerException here instead of reaching an injection
    // site, so the module method must never return null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessibilityAnnouncer(accessibilityStateMonitor));
  }
}
