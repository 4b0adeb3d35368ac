package app.di;

import android.content.Context;

import logging.Logger;
import inject.DependencyProvider;
import auth.AccountManager2;
import checks.ProvisionChecks;

/**
 * Builds the AccountManager2 through AccountModule.provideAccountStorage, resolving Context before
 * Logger on every get().
 */
public final class ProvideStorageFactory implements DependencyProvider {
  private final AccountModule module;

  private final DependencyProvider<Context> contextProvider;

  private final DependencyProvider<Logger> settingsProvider;

  public ProvideStorageFactory(AccountModule module, DependencyProvider<Context> contextProvider,
      DependencyProvider<Logger> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AccountManager2 get() {
    return create(module, contextProvider.get(), settingsProvider.get());
  }

  /**
   * Static form for callers that already hold the Context and Logger. It does nothing beyond the
   * module call and the ProvisionChecks check.
   */
  public static AccountManager2 create(AccountModule module, Context context, Logger settings) {
    return ProvisionChecks.checkNotNullFromProvides(module.provideAccountStorage(context, settings));
  }
}
