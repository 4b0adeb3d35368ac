/*
 * Dagger factory that supplies a FeatureFlagService. Each call to get pulls a Bitrate from the
 * injected provider and hands it to ImplBridge.adapt. The static createValue rejects a null result
 * through Dagger's checkNotNullFromProvides.
 */
package app.bridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.feature.Bitrate;
import featureflags.FeatureFlagService;

public final class ProviderFactory implements Factory<FeatureFlagService> {
    private final ImplBridge source;
    private final Provider<Bitrate> implProvider;

    public ProviderFactory(ImplBridge source, Provider<Bitrate> implProvider) {
        this.source = source;
        this.implProvider = implProvider;
    }

    @Override
    public FeatureFlagService get() {
        return createValue(source, implProvider.get());
    }

    public static FeatureFlagService createValue(ImplBridge impl, Bitrate bitrate) {
        return Preconditions.checkNotNullFromProvides(impl.adapt(bitrate));
    }
}
