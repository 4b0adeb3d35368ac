package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import adobeservice.AdobeService;
import analytics.remote.AdobeDataInsertionRemoteImpl;

/**
 * Yields AdobeService by binding AdobeDataInsertionRemoteImpl through
 * AnalyticsModule3.bindAdobeService.
 */
public final class ConfigStoreFactory implements Factory<AdobeService> {
    private final AnalyticsModule3 module;
    private final Provider<AdobeDataInsertionRemoteImpl> keyProvider;

    public ConfigStoreFactory(AnalyticsModule3 applicationModule, Provider<AdobeDataInsertionRemoteImpl> provider) {
        this.module = applicationModule;
        this.keyProvider = provider;
    }

    @Override // Provider
    public AdobeService get() {
        // The implementation is fetched from its provider per call; nothing here caches the
        // result.
        return create(this.module, this.keyProvider.get());
    }

    public static AdobeService create(AnalyticsModule3 applicationModule, AdobeDataInsertionRemoteImpl adobeDataInsertionRemoteImpl) {
        return Preconditions.checkNotNullFromProvides(applicationModule.bindAdobeService(adobeDataInsertionRemoteImpl));
    }
}
