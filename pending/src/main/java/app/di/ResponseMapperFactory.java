package app.di;

import app.account.AuthSession;
import authentication.AuthenticationStateHolder;
import inject.Provider;
import checks.ClassNames;

/**
 * Yields AuthSession from AccountModule.bindAuthenticationClientImpl, built from the
 * AuthenticationStateHolder that get() resolves on each call.
 */
public final class ResponseMapperFactory implements Provider<AuthSession> {
    private final AccountModule module;

    private final Provider<AuthenticationStateHolder> dataProvider;

    public ResponseMapperFactory(AccountModule module,
                                 Provider<AuthenticationStateHolder> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static AuthSession create(AccountModule module,
                                     AuthenticationStateHolder dataProvider) {
        return ClassNames.checkProvided(module.bindAuthenticationClientImpl(dataProvider));
    }

    @Override
    public AuthSession get() {
        return create(module, dataProvider.get());
    }
}
