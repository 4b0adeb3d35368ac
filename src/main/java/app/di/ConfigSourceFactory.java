/*
 * get() takes an AdobeDataInsertionRepositoryImpl from its provider and sends it through the
 * static create. The provider path and the direct create path therefore share the same module call
 * and null check. Nothing is cached in the factory, so repeated get() calls repeat both steps.
 */
package app.di;

import datainsertion.AdobeDataInsertionRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import adobe.AdobeDataInsertionRepository;

/**
 * Yields AdobeDataInsertionRepository by binding an AdobeDataInsertionRepositoryImpl through
 * AnalyticsModule3.bindAdobeInsertion.
 */
public final class ConfigSourceFactory implements Factory<AdobeDataInsertionRepository> {
    private final AnalyticsModule3 module;
    /**
     * The provider is typed to the implementation class, so the result reaches the
     * AdobeDataInsertionRepository type only through bindAdobeInsertion.
     */
    private final Provider<AdobeDataInsertionRepositoryImpl> adobeDataInsertionRepositoryImplProvider;

    public ConfigSourceFactory(AnalyticsModule3 applicationModule, Provider<AdobeDataInsertionRepositoryImpl> adobeDataInsertionRepositoryImplProvider) {
        this.module = applicationModule;
        this.adobeDataInsertionRepositoryImplProvider = adobeDataInsertionRepositoryImplProvider;
    }

    @Override // Provider
    public AdobeDataInsertionRepository get() {
        return create(this.module, this.adobeDataInsertionRepositoryImplProvider.get());
    }

    /**
     * Static entry for callers already holding the AdobeDataInsertionRepositoryImpl; the result passes
     * Preconditions.checkNotNullFromProvides.
     */
    public static AdobeDataInsertionRepository create(AnalyticsModule3 applicationModule, AdobeDataInsertionRepositoryImpl adobeInsertion) {
        return Preconditions.checkNotNullFromProvides(applicationModule.bindAdobeInsertion(adobeInsertion));
    }
}
