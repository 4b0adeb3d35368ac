package app.di;

import inject.Provider;
import adobeservice.AdobeService;
import analytics.remote.AdobeDataInsertionRemoteImpl;
import checks.ClassNames;

/**
 * Yields AdobeService by binding AdobeDataInsertionRemoteImpl through
 * ApplicationModule.bindAdobeService.
 */
public final class ConfigStoreFactory implements Provider<AdobeService> {
    private final ApplicationModule module;
    private final Provider<AdobeDataInsertionRemoteImpl> keyProvider;

    public ConfigStoreFactory(ApplicationModule applicationModule, Provider<AdobeDataInsertionRemoteImpl> provider) {
        this.module = applicationModule;
        this.keyProvider = provider;
    }

    @Override // inject.Provider
    public AdobeService get() {
        // The implementation is fetched from its provider per call; nothing here caches the
        // result.
        return create(this.module, this.keyProvider.get());
    }

    public static AdobeService create(ApplicationModule applicationModule, AdobeDataInsertionRemoteImpl adobeDataInsertionRemoteImpl) {
        return ClassNames.checkNotNull(applicationModule.bindAdobeService(adobeDataInsertionRemoteImpl));
    }
}
