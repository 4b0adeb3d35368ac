package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.UserInfo;

public final class ServiceFactory implements Factory<UserInfo> {
    private final ApplicationModule module;

    public ServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public UserInfo get() {
        return provideService(module);
    }

    /**
     * Depends only on the module. Each call asks module.provideAppConfiguration again.
     */
    public static UserInfo provideService(ApplicationModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAppConfiguration());
    }
}
