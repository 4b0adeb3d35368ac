package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import appupdate.AppUpdateManager;
import updateservice.TouTvAppUpdateService;

/**
 * Yields TouTvAppUpdateService by binding an AppUpdateManager through MandatoryUpdateModule.
 */
public final class ModelMapperFactory implements Factory<TouTvAppUpdateService> {
    private final MandatoryUpdateModule module;
    private final Provider<AppUpdateManager> dtoProvider;

    public ModelMapperFactory(MandatoryUpdateModule mandatoryUpdateModule, Provider<AppUpdateManager> provider) {
        this.module = mandatoryUpdateModule;
        this.dtoProvider = provider;
    }

    /**
     * Static entry for callers already holding the AppUpdateManager; the result still passes
     * Preconditions.checkNotNullFromProvides.
     */
    public static TouTvAppUpdateService create(MandatoryUpdateModule mandatoryUpdateModule, AppUpdateManager appUpdateManager) {
        return Preconditions.checkNotNullFromProvides(mandatoryUpdateModule.bindTouTvAppUpdateService(appUpdateManager));
    }

    @Override // Provider
    public TouTvAppUpdateService get() {
        return create(this.module, this.dtoProvider.get());
    }
}
