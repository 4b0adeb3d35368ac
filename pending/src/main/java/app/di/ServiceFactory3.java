package app.di;

import inject.Provider;
import analytics.adobe.AdobeDataInsertionService;
import analytics.adobe.AdobeDataInsertionServiceImpl;
import checks.ClassNames;

/**
 * Exposes AdobeDataInsertionServiceImpl as AdobeDataInsertionService through
 * ApplicationModule.bindAdobeDataInsertionService.
 */
public final class ServiceFactory3 implements Provider<AdobeDataInsertionService> {
    private final ApplicationModule module;
    private final Provider<AdobeDataInsertionServiceImpl> sourceProvider;

    public ServiceFactory3(ApplicationModule applicationModule, Provider<AdobeDataInsertionServiceImpl> provider) {
        this.module = applicationModule;
        this.sourceProvider = provider;
    }

    public static AdobeDataInsertionService create(ApplicationModule applicationModule, AdobeDataInsertionServiceImpl adobeDataInsertionServiceImpl) {
        return ClassNames.checkNotNull(applicationModule.bindAdobeDataInsertionService(adobeDataInsertionServiceImpl));
    }

    @Override // inject.Provider
    public AdobeDataInsertionService get() {
        // Each call fetches the implementation from its provider again and binds it anew; no
        // instance is cached here.
        return create(this.module, this.sourceProvider.get());
    }
}
