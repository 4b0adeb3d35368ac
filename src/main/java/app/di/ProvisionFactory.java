package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import adobe.AdobeConfiguration;
import analytics.remote.AdobeDataInsertionApi;
import apibuilder.ApiServiceBuilder;

/**
 * Builds the ApiServiceBuilder for AdobeDataInsertionApi from AnalyticsModule3.
 */
public final class ProvisionFactory implements Factory<ApiServiceBuilder<AdobeDataInsertionApi>> {
    private final AnalyticsModule3 module;
    private final Provider<OkHttpClient> dataProvider;
    private final Provider<AdobeConfiguration> sourceProvider;
    private final Provider<Interceptor> schedulerProvider;
    private final Provider<Interceptor> ioProvider;

    /**
     * AdobeConfiguration comes last here and in create. provider2 and provider3 become the
     * module's first and second Interceptor, so swapping them changes which interceptor sits
     * where.
     */
    public ProvisionFactory(AnalyticsModule3 applicationModule, Provider<OkHttpClient> provider, Provider<Interceptor> provider2, Provider<Interceptor> provider3, Provider<AdobeConfiguration> provider4) {
        this.module = applicationModule;
        this.dataProvider = provider;
        this.schedulerProvider = provider2;
        this.ioProvider = provider3;
        this.sourceProvider = provider4;
    }

    public static ApiServiceBuilder<AdobeDataInsertionApi> create(AnalyticsModule3 applicationModule, OkHttpClient okHttpClient, Interceptor interceptor, Interceptor interceptor2, AdobeConfiguration adobeConfiguration) {
        return Preconditions.checkNotNullFromProvides(applicationModule.provideAdobeDataInsertionApi(okHttpClient, interceptor, interceptor2, adobeConfiguration));
    }

    @Override // Provider
    public ApiServiceBuilder<AdobeDataInsertionApi> get() {
        return create(this.module, this.dataProvider.get(), this.schedulerProvider.get(), this.ioProvider.get(), this.sourceProvider.get());
    }
}
