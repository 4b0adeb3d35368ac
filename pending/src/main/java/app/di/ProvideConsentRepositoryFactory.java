package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.playback.ConsentService;
import app.playback.PlaybackControl;

public final class ProvideConsentRepositoryFactory implements Factory<PlaybackControl> {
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
        return Preconditions.checkNotNullFromProvides(coreModule2.provideConsentRepository(consentService));
    }

    @Override
    public PlaybackControl get() {
        // The service is resolved on every call.
        return provideConsentRepository(this.module, this.serviceProvider.get());
    }
}
