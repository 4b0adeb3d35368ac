package app.di;

import auth.AccountStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import logging.Logger;

/**
 * Builds the AccountStorage through AccountModule.provideAccountStorage, resolving Context before
 * Logger on every get().
 */
public final class ProvideStorageFactory implements Factory<AccountStorage> {
  private final AccountModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> settingsProvider;

  public ProvideStorageFactory(AccountModule module, Provider<Context> contextProvider,
      Provider<Logger> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AccountStorage get() {
    return create(module, contextProvider.get(), settingsProvider.get());
  }

  /**
   * Static form for callers that already hold the Context and Logger. It does nothing beyond the
   * module call and the Preconditions check.
   */
  public static AccountStorage create(AccountModule module, Context context, Logger settings) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountStorage(context, settings));
  }
}
