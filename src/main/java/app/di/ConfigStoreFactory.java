/*
 * get() pulls an AdobeDataInsertionRemoteImpl from its provider and hands it to the static create.
 * create calls bindAdobeService and lets the result through only when
 * Preconditions.checkNotNullFromProvides finds it non-null.
 */
package app.di;

import datainsertion.AdobeDataInsertionRemote;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.remote.AdobeDataInsertionRemoteImpl;

/**
 * Yields AdobeDataInsertionRemote by binding AdobeDataInsertionRemoteImpl through
 * AnalyticsModule3.bindAdobeService.
 */
public final class ConfigStoreFactory implements Factory<AdobeDataInsertionRemote> {
    private final AnalyticsModule3 module;
    private final Provider<AdobeDataInsertionRemoteImpl> adobeDataInsertionRemoteImplProvider;

    public ConfigStoreFactory(AnalyticsModule3 applicationModule, Provider<AdobeDataInsertionRemoteImpl> adobeDataInsertionRemoteImplProvider) {
        this.module = applicationModule;
        this.adobeDataInsertionRemoteImplProvider = adobeDataInsertionRemoteImplProvider;
    }

    @Override // Provider
    public AdobeDataInsertionRemote get() {
        return create(this.module, this.adobeDataInsertionRemoteImplProvider.get());
    }

    public static AdobeDataInsertionRemote create(AnalyticsModule3 applicationModule, AdobeDataInsertionRemoteImpl adobeDataInsertionRemoteImpl) {
        // A null from bindAdobeService makes checkNotNullFromProvides throw a
        // NullPointerException, so callers of get() never receive null.
        return Preconditions.checkNotNullFromProvides(applicationModule.bindAdobeService(adobeDataInsertionRemoteImpl));
    }
}
