/*
 * Exposes an AuthenticationStateHolder as an AuthSession through
 * AccountModule.bindAuthenticationClientImpl. get() resolves the holder and create passes it on,
 * throwing a NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.account.AuthSession;
import authentication.AuthenticationStateHolder;

public final class ResponseMapperFactory implements Factory<AuthSession> {
    private final AccountModule module;

    /**
     * Yields the AuthenticationStateHolder that create receives as impl.
     */
    private final Provider<AuthenticationStateHolder> implProvider;

    public ResponseMapperFactory(AccountModule module,
                                 Provider<AuthenticationStateHolder> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static AuthSession create(AccountModule module,
                                     AuthenticationStateHolder impl) {
        return Preconditions.checkNotNullFromProvides(module.bindAuthenticationClientImpl(impl));
    }

    @Override
    public AuthSession get() {
        return create(module, implProvider.get());
    }
}
