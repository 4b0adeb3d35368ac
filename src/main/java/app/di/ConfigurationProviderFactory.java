/*
 * Supplies a ResultCallback from TrackingModule.provideTrackingEventSender, built around an
 * ActionEventReporter, and rejects a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics5.ActionEventReporter;
import app.callbacks.ResultCallback;

public final class ConfigurationProviderFactory implements
    Factory<ResultCallback> {
  private final TrackingModule module;

  private final Provider<ActionEventReporter> actionEventReporterProvider;

  public ConfigurationProviderFactory(TrackingModule module,
      Provider<ActionEventReporter> actionEventReporterProvider) {
    this.module = module;
    this.actionEventReporterProvider = actionEventReporterProvider;
  }

  @Override
  public ResultCallback get() {
    // Each get() resolves the reporter and calls the module method again, so this factory keeps no
    // instance of its own.
    return provideTrackingEventSender(module, actionEventReporterProvider.get());
  }

  public static ResultCallback provideTrackingEventSender(TrackingModule instance,
      ActionEventReporter actionEventReporter) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingEventSender(actionEventReporter));
  }
}
