package app.di;

import app.analytics5.ActionEventReporter;
import app.callbacks.ResultCallback;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies the ResultCallback that TrackingModule builds from an ActionEventReporter. Nothing is
 * cached here, so each get() resolves the reporter again.
 */
public final class ConfigurationProviderFactory implements
    InstanceProvider<ResultCallback> {
  private final TrackingModule module;

  private final InstanceProvider<ActionEventReporter> sourceProvider;

  public ConfigurationProviderFactory(TrackingModule module,
      InstanceProvider<ActionEventReporter> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ResultCallback get() {
    return provideTrackingEventSender(module, sourceProvider.get());
  }

  public static ResultCallback provideTrackingEventSender(TrackingModule instance,
      ActionEventReporter source) {
    return ProvisionChecks.ensureProvided(instance.provideTrackingEventSender(source));
  }
}
