package app.di;

import inject.Provider;
import appupdate.AppUpdateManager;
import checks.ClassNames;
import updateservice.TouTvAppUpdateService;

/**
 * Yields TouTvAppUpdateService by binding an AppUpdateManager through MandatoryUpdateModule.
 */
public final class ModelMapperFactory implements Provider<TouTvAppUpdateService> {
    private final MandatoryUpdateModule module;
    private final Provider<AppUpdateManager> dtoProvider;

    public ModelMapperFactory(MandatoryUpdateModule mandatoryUpdateModule, Provider<AppUpdateManager> provider) {
        this.module = mandatoryUpdateModule;
        this.dtoProvider = provider;
    }

    /**
     * Static entry for callers already holding the AppUpdateManager; the result still passes
     * ClassNames.checkNotNull.
     */
    public static TouTvAppUpdateService create(MandatoryUpdateModule mandatoryUpdateModule, AppUpdateManager appUpdateManager) {
        return ClassNames.checkNotNull(mandatoryUpdateModule.bindTouTvAppUpdateService(appUpdateManager));
    }

    @Override // inject.Provider
    public TouTvAppUpdateService get() {
        return create(this.module, this.dtoProvider.get());
    }
}
