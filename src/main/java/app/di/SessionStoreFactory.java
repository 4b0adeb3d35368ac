package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tracking.config.TrackingConfigurationProvider;
import adobe.AdobeConfiguration;

/**
 * Supplies AdobeConfiguration from AnalyticsModule3; no instance is kept, so every get() asks the
 * module again.
 */
public final class SessionStoreFactory implements Factory<AdobeConfiguration> {
    private final AnalyticsModule3 module;
    private final Provider<TrackingConfigurationProvider> sessionKeyProvider;
    private final Provider<Long> timeoutProvider;

    public SessionStoreFactory(AnalyticsModule3 applicationModule, Provider<TrackingConfigurationProvider> provider, Provider<Long> provider2) {
        this.module = applicationModule;
        this.sessionKeyProvider = provider;
        this.timeoutProvider = provider2;
    }

    public static AdobeConfiguration create(AnalyticsModule3 applicationModule, TrackingConfigurationProvider trackingConfigurationProvider, long j) {
        return Preconditions.checkNotNullFromProvides(applicationModule.provideAdobeConfiguration(trackingConfigurationProvider, j));
    }

    @Override // Provider
    public AdobeConfiguration get() {
        // Unboxing with longValue() throws NullPointerException when the Long provider yields
        // null.
        return create(this.module, this.sessionKeyProvider.get(), this.timeoutProvider.get().longValue());
    }
}
