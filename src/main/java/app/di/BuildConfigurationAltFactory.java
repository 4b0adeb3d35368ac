/*
 * Supplies BuildConfigurationAlt by giving the FormFactorChecks from its provider to
 * VideoModule.provideBuildConfigurationAlt; the checks are resolved and the module is called anew
 * on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import config.BuildConfigurationAlt;
import ui.easteregg.settings.FormFactorChecks;

public final class BuildConfigurationAltFactory implements Factory<BuildConfigurationAlt> {
  private final VideoModule module;

  private final Provider<FormFactorChecks> formFactorChecksProvider;

  public BuildConfigurationAltFactory(VideoModule module,
      Provider<FormFactorChecks> formFactorChecksProvider) {
    this.module = module;
    this.formFactorChecksProvider = formFactorChecksProvider;
  }

  /**
   * Fails with NullPointerException if the module returns null.
   */
  public static BuildConfigurationAlt create(VideoModule module,
      FormFactorChecks formFactorChecks) {
    return Preconditions.checkNotNullFromProvides(module.provideBuildConfigurationAlt(formFactorChecks));
  }

  @Override
  public BuildConfigurationAlt get() {
    return create(module, formFactorChecksProvider.get());
  }
}
