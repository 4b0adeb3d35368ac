/*
 * Supplies an okhttp3 Interceptor from ApiModule.provideNoOpInterceptor. It needs no dependencies,
 * so get() is a module call plus a null check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;


public final class NetworkClientFactory implements Factory<Interceptor> {
    private final ApiModule module;

    public NetworkClientFactory(ApiModule module) {
        this.module = module;
    }

    public static Interceptor create(ApiModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideNoOpInterceptor());
    }

    @Override
    public Interceptor get() {
        return create(module);
    }
}
