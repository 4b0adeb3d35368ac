package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import android.content.Context;
import app.okhttp.OkHttpStrategy;

/**
 * Builds the OkHttpClient from NetworkCacheModule.provideOkHttpClient, using a Context, three
 * interceptors and an OkHttpStrategy.
 */
public final class DatabaseFactory2 implements Factory<OkHttpClient> {
    private final NetworkCacheModule module;
    private final Provider<Context> contextProvider;
    private final Provider<OkHttpStrategy> loggerProvider;
    private final Provider<Interceptor> versionProvider;
    private final Provider<Interceptor> schemaProvider;
    private final Provider<Interceptor> nameProvider;

    public DatabaseFactory2(NetworkCacheModule networkCacheModule, Provider<Context> provider, Provider<Interceptor> provider2, Provider<Interceptor> provider3, Provider<Interceptor> provider4, Provider<OkHttpStrategy> provider5) {
        this.module = networkCacheModule;
        this.contextProvider = provider;
        // provider2, provider3 and provider4 are all Interceptor and become the module's first,
        // second and third interceptor. Swapping them compiles but changes which interceptor goes
        // in which position.
        this.nameProvider = provider2;
        this.versionProvider = provider3;
        this.schemaProvider = provider4;
        this.loggerProvider = provider5;
    }

    public static OkHttpClient create(NetworkCacheModule networkCacheModule, Context context, Interceptor interceptor, Interceptor interceptor2, Interceptor interceptor3, OkHttpStrategy okHttpStrategy) {
        return Preconditions.checkNotNullFromProvides(networkCacheModule.provideOkHttpClient(context, interceptor, interceptor2, interceptor3, okHttpStrategy));
    }

    @Override // Provider
    public OkHttpClient get() {
        return create(this.module, this.contextProvider.get(), this.nameProvider.get(), this.versionProvider.get(), this.schemaProvider.get(), this.loggerProvider.get());
    }
}
