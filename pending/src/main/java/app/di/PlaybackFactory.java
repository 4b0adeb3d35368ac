package app.di;

import analytics.AnalyticsSource;
import app.session.UserSessionInfo;
import tracking.AnalyticsPlugin;
import app.analytics11.AnalyticsSession;
import app.analytics11.ClientInfo;
import app.analytics11.UserRepository;

/**
 * get resolves every provider once per call and forwards the values in constructor order to
 * providePlayback.
 */
public final class PlaybackFactory implements Dc.a_2 {
    private final AnalyticsModule5 module;

    private final Dc.a_2<AnalyticsSource> sourceProvider;

    private final Dc.a_2<AnalyticsSession> mapperProvider;

    private final Dc.a_2<UserRepository> filterProvider;

    private final Dc.a_2<continuation.K_2> dispatcherProvider;

    private final Dc.a_2<ClientInfo> cacheProvider;

    private final Dc.a_2<UserSessionInfo> loggerProvider;

    public PlaybackFactory(
            AnalyticsModule5 module,
            Dc.a_2<AnalyticsSource> sourceProvider,
            Dc.a_2<AnalyticsSession> mapperProvider,
            Dc.a_2<UserRepository> filterProvider,
            Dc.a_2<continuation.K_2> dispatcherProvider,
            Dc.a_2<ClientInfo> cacheProvider,
            Dc.a_2<UserSessionInfo> loggerProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.mapperProvider = mapperProvider;
        this.filterProvider = filterProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.cacheProvider = cacheProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public AnalyticsPlugin get() {
        // The argument order must match providePlayback. dispatcherProvider's K_2 fills the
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
     * The plugin comes from module.provideAnalyticsPlugin and is passed through hc.c_2.c.
     */
    public static AnalyticsPlugin providePlayback(AnalyticsModule5 module, AnalyticsSource analyticsSource, AnalyticsSession analyticsSession, UserRepository userRepository, continuation.K_2 coroutineScope, ClientInfo clientInfo, UserSessionInfo userSessionInfo) {
        return hc.c_2.c(module.provideAnalyticsPlugin(analyticsSource, analyticsSession, userRepository, coroutineScope, clientInfo, userSessionInfo));
    }
}
