/*
 * Exposes a UserInfoProviderImpl as the UserInfoProvider type through
 * AnalyticsModule.bindEventTracker. get() resolves the implementation, and create passes it to the
 * module, throwing a NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.UserInfoProvider;
import app.analytics.UserInfoProviderImpl;

public final class AuthSessionFactory implements Factory<UserInfoProvider> {
    private final AnalyticsModule module;

    private final Provider<UserInfoProviderImpl> userInfoProviderImplProvider;

    public AuthSessionFactory(AnalyticsModule module,
                              Provider<UserInfoProviderImpl> userInfoProviderImplProvider) {
        this.module = module;
        this.userInfoProviderImplProvider = userInfoProviderImplProvider;
    }

    /**
     * Static, so the same construction can run without a factory instance, given the module and an
     * implementation that is already built.
     */
    public static UserInfoProvider create(AnalyticsModule module,
                                          UserInfoProviderImpl userInfoProviderImpl) {
        return Preconditions.checkNotNullFromProvides(module.bindEventTracker(userInfoProviderImpl));
    }

    @Override
    public UserInfoProvider get() {
        return create(module, userInfoProviderImplProvider.get());
    }
}
