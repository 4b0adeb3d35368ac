/*
 * get() reads a TrackingConfigurationProvider and a boxed timeout from its providers, unboxes the
 * timeout and passes both to the static create. create calls provideAdobeConfiguration and accepts
 * the result only if Preconditions.checkNotNullFromProvides finds it non-null.
 */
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
    private final Provider<TrackingConfigurationProvider> trackingConfigurationProviderProvider;
    /**
     * A null Long from this provider throws a NullPointerException at longValue() in get(), before
     * the module is called.
     */
    private final Provider<Long> timeoutProvider;

    public SessionStoreFactory(AnalyticsModule3 applicationModule, Provider<TrackingConfigurationProvider> trackingConfigurationProviderProvider, Provider<Long> timeoutProvider) {
        this.module = applicationModule;
        this.trackingConfigurationProviderProvider = trackingConfigurationProviderProvider;
        this.timeoutProvider = timeoutProvider;
    }

    public static AdobeConfiguration create(AnalyticsModule3 applicationModule, TrackingConfigurationProvider trackingConfigurationProvider, long timeout) {
        // Callers holding a primitive timeout can call create directly and skip boxing.
        return Preconditions.checkNotNullFromProvides(applicationModule.provideAdobeConfiguration(trackingConfigurationProvider, timeout));
    }

    @Override // Provider
    public AdobeConfiguration get() {
        return create(this.module, this.trackingConfigurationProviderProvider.get(), this.timeoutProvider.get().longValue());
    }
}
