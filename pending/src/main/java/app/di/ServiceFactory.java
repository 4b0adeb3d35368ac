package app.di;

import app.analytics.UserInfo;

public final class ServiceFactory implements Dc.a_2 {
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
        return hc.c_2.c(module.provideAppConfiguration());
    }
}
