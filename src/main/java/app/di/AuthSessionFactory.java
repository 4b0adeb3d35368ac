package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.UserInfoProvider;
import app.analytics.UserInfoProviderImpl;

/**
 * Exposes UserInfoProviderImpl under UserInfoProvider through AnalyticsModule.bindEventTracker.
 * get() resolves the implementation each time.
 */
public final class AuthSessionFactory implements Factory<UserInfoProvider> {
    private final AnalyticsModule module;

    private final Provider<UserInfoProviderImpl> dataProvider;

    public AuthSessionFactory(AnalyticsModule module,
                              Provider<UserInfoProviderImpl> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static UserInfoProvider create(AnalyticsModule module,
                                          UserInfoProviderImpl dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.bindEventTracker(dataProvider));
    }

    @Override
    public UserInfoProvider get() {
        return create(module, dataProvider.get());
    }
}
