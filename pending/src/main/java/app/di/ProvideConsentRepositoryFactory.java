package app.di;

import app.playback.ConsentService;
import app.playback.PlaybackControl;
import checks.Preconditions;
import inject.Provider;

public final class ProvideConsentRepositoryFactory implements Provider<PlaybackControl> {
    private final CoreModule2 module;
    private final Provider<ConsentService> serviceProvider;

    public ProvideConsentRepositoryFactory(CoreModule2 coreModule2, Provider<ConsentService> provider) {
        this.module = coreModule2;
        this.serviceProvider = provider;
    }

    /**
     * The PlaybackControl comes from CoreModule2.provideConsentRepository given a ConsentService;
     * checkNotNull guards it.
     */
    public static PlaybackControl provideConsentRepository(CoreModule2 coreModule2, ConsentService consentService) {
        return Preconditions.checkNotNull(coreModule2.provideConsentRepository(consentService));
    }

    @Override
    public PlaybackControl get() {
        // The service is resolved on every call.
        return provideConsentRepository(this.module, this.serviceProvider.get());
    }
}
