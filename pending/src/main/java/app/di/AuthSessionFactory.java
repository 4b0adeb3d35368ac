package app.di;

import app.analytics.UserInfoProvider;
import app.analytics.UserInfoProviderImpl;
import inject.Provider;
import checks.ClassNames;

/**
 * Exposes UserInfoProviderImpl under UserInfoProvider through AnalyticsModule.bindEventTracker.
 * get() resolves the implementation each time.
 */
public final class AuthSessionFactory implements Provider<UserInfoProvider> {
    private final AnalyticsModule module;

    private final Provider<UserInfoProviderImpl> dataProvider;

    public AuthSessionFactory(AnalyticsModule module,
                              Provider<UserInfoProviderImpl> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static UserInfoProvider create(AnalyticsModule module,
                                          UserInfoProviderImpl dataProvider) {
        return ClassNames.checkProvided(module.bindEventTracker(dataProvider));
    }

    @Override
    public UserInfoProvider get() {
        return create(module, dataProvider.get());
    }
}
