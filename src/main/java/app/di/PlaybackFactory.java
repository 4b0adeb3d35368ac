package app.di;

import app.analytics11.GemAnalyticsPlugin;
import api.Analytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.session.UserSessionInfo;
import app.analytics11.AnalyticsSession;
import app.analytics11.ClientInfo;
import app.analytics11.GemAnalyticsUserRepository;

/**
 * get resolves every provider once per call and forwards the values in constructor order to
 * providePlayback.
 */
public final class PlaybackFactory implements Factory<GemAnalyticsPlugin> {
    private final ContentModule module;

    private final Provider<Analytics> sourceProvider;

    private final Provider<AnalyticsSession> mapperProvider;

    private final Provider<GemAnalyticsUserRepository> filterProvider;

    private final Provider<CoroutineScope> dispatcherProvider;

    private final Provider<ClientInfo> cacheProvider;

    private final Provider<UserSessionInfo> loggerProvider;

    public PlaybackFactory(
            ContentModule module,
            Provider<Analytics> sourceProvider,
            Provider<AnalyticsSession> mapperProvider,
            Provider<GemAnalyticsUserRepository> filterProvider,
            Provider<CoroutineScope> dispatcherProvider,
            Provider<ClientInfo> cacheProvider,
            Provider<UserSessionInfo> loggerProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.mapperProvider = mapperProvider;
        this.filterProvider = filterProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.cacheProvider = cacheProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public GemAnalyticsPlugin get() {
        // The argument order must match providePlayback. dispatcherProvider's CoroutineScope fills the
        // coroutineScope parameter, and loggerProvider supplies the UserSessionInfo.
        return providePlayback(
                module,
                sourceProvider.get(),
                mapperProvider.get(),
                filterProvider.get(),
                dispatcherProvider.get(),
                cacheProvider.get(),
                loggerProvider.get());
    }

    /**
     * The plugin comes from module.provideAnalyticsPlugin and is passed through Preconditions.checkNotNullFromProvides.
     */
    public static GemAnalyticsPlugin providePlayback(ContentModule module, Analytics analyticsSource, AnalyticsSession analyticsSession, GemAnalyticsUserRepository userRepository, CoroutineScope coroutineScope, ClientInfo clientInfo, UserSessionInfo userSessionInfo) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsPlugin(analyticsSource, analyticsSession, userRepository, coroutineScope, clientInfo, userSessionInfo));
    }
}
