package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import apibuilder.ApiServiceBuilder;
import config.BuildConfigService;
import hubpage.remote.SectionApi;
import mock.MockCallRecorder;
import token.TokenInfo;

/**
 * Supplies the SectionApi builder from ApiClientModule.provideApiClientFactory. This class keeps no
 * instance, so any reuse between calls depends on the module.
 */
public final class PlayerSessionFactory implements Factory<ApiServiceBuilder<SectionApi>> {
    private final ApiClientModule module;

    private final Provider<TokenInfo> dataProvider;

    private final Provider<OkHttpClient> contextProvider;

    private final Provider<Interceptor> authProvider;

    /**
     * Same type as authProvider. The two are told apart only by position, so swapping them in the
     * constructor, in create or in get() still compiles.
     */
    private final Provider<Interceptor> configProvider;

    private final Provider<BuildConfigService> storeProvider;

    private final Provider<MockCallRecorder> clockProvider;

    public PlayerSessionFactory(ApiClientModule module, Provider<TokenInfo> dataProvider,
                                Provider<OkHttpClient> contextProvider,
                                Provider<Interceptor> authProvider,
                                Provider<Interceptor> configProvider,
                                Provider<BuildConfigService> storeProvider,
                                Provider<MockCallRecorder> clockProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.contextProvider = contextProvider;
        this.authProvider = authProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
    }

    public static ApiServiceBuilder<SectionApi> create(ApiClientModule module,
                                                       TokenInfo dataProvider, OkHttpClient contextProvider,
                                                       Interceptor authProvider, Interceptor configProvider,
                                                       BuildConfigService storeProvider, MockCallRecorder clockProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideApiClientFactory(dataProvider, contextProvider, authProvider, configProvider, storeProvider, clockProvider));
    }

    @Override
    public ApiServiceBuilder<SectionApi> get() {
        // Java evaluates arguments left to right, so the six providers are resolved in parameter
        // order on every call.
        return create(module, dataProvider.get(), contextProvider.get(), authProvider.get(), configProvider.get(), storeProvider.get(), clockProvider.get());
    }
}
