package app.di;

import inject.Provider;
import adobe.AdobeConfiguration;
import analytics.remote.AdobeDataInsertionApi;
import apibuilder.ApiServiceBuilder;
import checks.ClassNames;
import http.Interceptor;
import http.OkHttpClient;

/**
 * Builds the ApiServiceBuilder for AdobeDataInsertionApi from ApplicationModule.
 */
public final class ProvisionFactory implements Provider<ApiServiceBuilder<AdobeDataInsertionApi>> {
    private final ApplicationModule module;
    private final Provider<OkHttpClient> dataProvider;
    private final Provider<AdobeConfiguration> sourceProvider;
    private final Provider<Interceptor> schedulerProvider;
    private final Provider<Interceptor> ioProvider;

    /**
     * AdobeConfiguration comes last here and in create. provider2 and provider3 become the
     * module's first and second Interceptor, so swapping them changes which interceptor sits
     * where.
     */
    public ProvisionFactory(ApplicationModule applicationModule, Provider<OkHttpClient> provider, Provider<Interceptor> provider2, Provider<Interceptor> provider3, Provider<AdobeConfiguration> provider4) {
        this.module = applicationModule;
        this.dataProvider = provider;
        this.schedulerProvider = provider2;
        this.ioProvider = provider3;
        this.sourceProvider = provider4;
    }

    public static ApiServiceBuilder<AdobeDataInsertionApi> create(ApplicationModule applicationModule, OkHttpClient okHttpClient, Interceptor interceptor, Interceptor interceptor2, AdobeConfiguration adobeConfiguration) {
        return ClassNames.checkNotNull(applicationModule.provideAdobeDataInsertionApi(okHttpClient, interceptor, interceptor2, adobeConfiguration));
    }

    @Override // inject.Provider
    public ApiServiceBuilder<AdobeDataInsertionApi> get() {
        return create(this.module, this.dataProvider.get(), this.schedulerProvider.get(), this.ioProvider.get(), this.sourceProvider.get());
    }
}
