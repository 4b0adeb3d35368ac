package app.di;

import app.okhttp.OkHttpStrategy;
import inject.Provider;
import checks.ClassNames;

/**
 * Needs no dependencies. The OkHttpStrategy comes solely from CoreModule.provideDefaultSettings.
 */
public final class ApiClientFactory implements Provider<OkHttpStrategy> {
    private final CoreModule module;

    public ApiClientFactory(CoreModule module) {
        this.module = module;
    }

    public static OkHttpStrategy create(CoreModule module) {
        return ClassNames.checkProvided(module.provideDefaultSettings());
    }

    @Override
    public OkHttpStrategy get() {
        return create(module);
    }
}
