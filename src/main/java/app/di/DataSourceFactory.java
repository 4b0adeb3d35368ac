/*
 * Exposes an OttAuthenticationServiceImpl as an AccountManager2 through
 * AccountModule.bindAuthenticationRepository. get() resolves the implementation and create hands
 * it to the module; a null result throws a NullPointerException rather than being returned.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.account.AccountManager2;
import authentication.OttAuthenticationServiceImpl;

public final class DataSourceFactory implements Factory<AccountManager2> {
    private final AccountModule module;

    private final Provider<OttAuthenticationServiceImpl> implProvider;

    public DataSourceFactory(AccountModule module,
                             Provider<OttAuthenticationServiceImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static AccountManager2 create(AccountModule module,
                                         OttAuthenticationServiceImpl impl) {
        return Preconditions.checkNotNullFromProvides(module.bindAuthenticationRepository(impl));
    }

    @Override
    public AccountManager2 get() {
        // Each call makes one provider lookup and one module call; this factory caches nothing.
        return create(module, implProvider.get());
    }
}
