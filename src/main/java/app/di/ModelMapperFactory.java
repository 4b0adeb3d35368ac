/*
 * get() obtains an AppUpdateService from its provider and sends it through the static create,
 * which calls bindTouTvAppUpdateService. The factory stores only the module and the provider, so
 * each call repeats both the lookup and the binding.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import appupdate.AppUpdateService;
import appupdateapi.AppUpdateProvider;

/**
 * Yields AppUpdateProvider by binding an AppUpdateService through MandatoryUpdateModule.
 */
public final class ModelMapperFactory implements Factory<AppUpdateProvider> {
    private final MandatoryUpdateModule module;
    /**
     * Typed to the concrete AppUpdateService; the module method is what returns it as an
     * AppUpdateProvider.
     */
    private final Provider<AppUpdateService> serviceProvider;

    public ModelMapperFactory(MandatoryUpdateModule mandatoryUpdateModule, Provider<AppUpdateService> serviceProvider) {
        this.module = mandatoryUpdateModule;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Static entry for callers already holding the AppUpdateService; the result still passes
     * Preconditions.checkNotNullFromProvides.
     */
    public static AppUpdateProvider create(MandatoryUpdateModule mandatoryUpdateModule, AppUpdateService appUpdateManager) {
        return Preconditions.checkNotNullFromProvides(mandatoryUpdateModule.bindTouTvAppUpdateService(appUpdateManager));
    }

    @Override // Provider
    public AppUpdateProvider get() {
        return create(this.module, this.serviceProvider.get());
    }
}
