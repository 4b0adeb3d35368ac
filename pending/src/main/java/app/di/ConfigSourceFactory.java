package app.di;

import inject.Provider;
import adobeservice.AdobeInsertion;
import adobe.AdobeDataInsertionRepository;
import checks.ClassNames;

/**
 * Yields AdobeDataInsertionRepository by binding an AdobeInsertion through
 * ApplicationModule.bindAdobeInsertion.
 */
public final class ConfigSourceFactory implements Provider<AdobeDataInsertionRepository> {
    private final ApplicationModule module;
    private final Provider<AdobeInsertion> keyProvider;

    public ConfigSourceFactory(ApplicationModule applicationModule, Provider<AdobeInsertion> provider) {
        this.module = applicationModule;
        this.keyProvider = provider;
    }

    @Override // inject.Provider
    public AdobeDataInsertionRepository get() {
        return create(this.module, this.keyProvider.get());
    }

    /**
     * Static entry for callers already holding the AdobeInsertion; the result passes
     * ClassNames.checkNotNull.
     */
    public static AdobeDataInsertionRepository create(ApplicationModule applicationModule, AdobeInsertion adobeInsertion) {
        return ClassNames.checkNotNull(applicationModule.bindAdobeInsertion(adobeInsertion));
    }
}
