package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import adobeservice.AdobeInsertion;
import adobe.AdobeDataInsertionRepository;

/**
 * Yields AdobeDataInsertionRepository by binding an AdobeInsertion through
 * AnalyticsModule3.bindAdobeInsertion.
 */
public final class ConfigSourceFactory implements Factory<AdobeDataInsertionRepository> {
    private final AnalyticsModule3 module;
    private final Provider<AdobeInsertion> keyProvider;

    public ConfigSourceFactory(AnalyticsModule3 applicationModule, Provider<AdobeInsertion> provider) {
        this.module = applicationModule;
        this.keyProvider = provider;
    }

    @Override // Provider
    public AdobeDataInsertionRepository get() {
        return create(this.module, this.keyProvider.get());
    }

    /**
     * Static entry for callers already holding the AdobeInsertion; the result passes
     * Preconditions.checkNotNullFromProvides.
     */
    public static AdobeDataInsertionRepository create(AnalyticsModule3 applicationModule, AdobeInsertion adobeInsertion) {
        return Preconditions.checkNotNullFromProvides(applicationModule.bindAdobeInsertion(adobeInsertion));
    }
}
