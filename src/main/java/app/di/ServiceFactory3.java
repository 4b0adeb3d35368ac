/*
 * get() obtains an AdobeDataInsertionServiceImpl from its provider and passes it to the static
 * create. create calls bindAdobeDataInsertionService and returns the result only after
 * Preconditions.checkNotNullFromProvides confirms it is non-null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.adobe.AdobeDataInsertionService;
import analytics.adobe.AdobeDataInsertionServiceImpl;

/**
 * Exposes AdobeDataInsertionServiceImpl as AdobeDataInsertionService through
 * AnalyticsModule3.bindAdobeDataInsertionService.
 */
public final class ServiceFactory3 implements Factory<AdobeDataInsertionService> {
    private final AnalyticsModule3 module;
    /**
     * Typed to the implementation class; code that already holds an instance can call create
     * directly and skip this provider.
     */
    private final Provider<AdobeDataInsertionServiceImpl> implProvider;

    public ServiceFactory3(AnalyticsModule3 applicationModule, Provider<AdobeDataInsertionServiceImpl> implProvider) {
        this.module = applicationModule;
        this.implProvider = implProvider;
    }

    public static AdobeDataInsertionService create(AnalyticsModule3 applicationModule, AdobeDataInsertionServiceImpl adobeDataInsertionServiceImpl) {
        // A null from the module throws a NullPointerException here, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(applicationModule.bindAdobeDataInsertionService(adobeDataInsertionServiceImpl));
    }

    @Override // Provider
    public AdobeDataInsertionService get() {
        return create(this.module, this.implProvider.get());
    }
}
