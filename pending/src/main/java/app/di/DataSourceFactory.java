package app.di;

import api.services.AuthenticationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import authentication.OttAuthenticationServiceImpl;

/**
 * Exposes OttAuthenticationServiceImpl as AuthenticationService through
 * AccountModule.bindAuthenticationRepository, so callers see only the AuthenticationService type.
 */
public final class DataSourceFactory implements Factory<AuthenticationService> {
    private final AccountModule module;

    private final Provider<OttAuthenticationServiceImpl> dataProvider;

    public DataSourceFactory(AccountModule module,
                             Provider<OttAuthenticationServiceImpl> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static AuthenticationService create(AccountModule module,
                                         OttAuthenticationServiceImpl dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.bindAuthenticationRepository(dataProvider));
    }

    @Override
    public AuthenticationService get() {
        // A fresh provider lookup happens on each call, and no result is kept.
        return create(module, dataProvider.get());
    }
}
