/*
 * Supplies a StateSource by passing a UserAccountServiceProviderAdapter to
 * LoggingModule2.provideServiceImpl. get() takes the adapter from its provider and delegates to
 * create, keeping nothing between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.account.StateSource;
import authentication.UserAccountServiceProviderAdapter;

public final class SettingsFactory4 implements Factory<StateSource> {
    private final LoggingModule2 module;
    /**
     * Typed to the concrete adapter; the module method is what returns it as a StateSource.
     */
    private final Provider<UserAccountServiceProviderAdapter> implProvider;

    public SettingsFactory4(LoggingModule2 loggingModule2, Provider<UserAccountServiceProviderAdapter> implProvider) {
        this.module = loggingModule2;
        this.implProvider = implProvider;
    }

    /**
     * Static entry for callers already holding the adapter; the module result passes
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static StateSource create(LoggingModule2 loggingModule2, UserAccountServiceProviderAdapter userAccountServiceProviderAdapter) {
        return Preconditions.checkNotNullFromProvides(loggingModule2.provideServiceImpl(userAccountServiceProviderAdapter));
    }

    @Override // Provider
    public StateSource get() {
        return create(this.module, this.implProvider.get());
    }
}
