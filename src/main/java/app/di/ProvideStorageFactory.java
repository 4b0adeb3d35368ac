package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import logging.Logger;
import auth.AccountManager2;

/**
 * Builds the AccountManager2 through AccountModule.provideAccountStorage, resolving Context before
 * Logger on every get().
 */
public final class ProvideStorageFactory implements Factory<AccountManager2> {
  private final AccountModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  public ProvideStorageFactory(AccountModule module, Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AccountManager2 get() {
    return create(module, contextProvider.get(), loggerProvider.get());
  }

  /**
   * Static form for callers that already hold the Context and Logger. It does nothing beyond the
   * module call and the Preconditions check.
   */
  public static AccountManager2 create(AccountModule module, Context context, Logger logger) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountStorage(context, logger));
  }
}
