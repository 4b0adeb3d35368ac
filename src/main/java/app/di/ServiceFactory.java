/*
 * Provides UserInfo without any provider dependencies. Every get() call asks
 * AnalyticsModule3.provideAppConfiguration again and rejects a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.UserInfo;

public final class ServiceFactory implements Factory<UserInfo> {
    private final AnalyticsModule3 module;

    public ServiceFactory(AnalyticsModule3 module) {
        this.module = module;
    }

    @Override
    public UserInfo get() {
        return provideService(module);
    }

    public static UserInfo provideService(AnalyticsModule3 module) {
        return Preconditions.checkNotNullFromProvides(module.provideAppConfiguration());
    }
}
