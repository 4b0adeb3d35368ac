/*
 * Supplies an OkHttpStrategy straight from CoreModule.provideDefaultSettings; there are no
 * dependencies to resolve, and a null from the module makes create throw a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.okhttp.OkHttpStrategy;

public final class ApiClientFactory implements Factory<OkHttpStrategy> {
    private final CoreModule module;

    public ApiClientFactory(CoreModule module) {
        this.module = module;
    }

    public static OkHttpStrategy create(CoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDefaultSettings());
    }

    @Override
    public OkHttpStrategy get() {
        return create(module);
    }
}
