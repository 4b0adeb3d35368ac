/*
 * Assembles the GemAnalyticsPlugin from six dependencies: the analytics instance, the analytics
 * session, the user repository, a coroutine scope, client info and user session info. get()
 * resolves each provider on every call, in field order. providePlayback forwards the values
 * unchanged to ContentModule.provideAnalyticsPlugin. This class caches nothing, so repeated calls
 * produce whatever the module returns each time.
 */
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

public final class PlaybackFactory implements Factory<GemAnalyticsPlugin> {
    private final ContentModule module;

    /**
     * Supplies the Analytics instance itself, which becomes the analyticsSource parameter.
     */
    private final Provider<Analytics> analyticsProvider;

    /**
     * Supplies the AnalyticsSession, which is the second argument.
     */
    private final Provider<AnalyticsSession> analyticsSessionProvider;

    /**
     * Supplies the GemAnalyticsUserRepository that is passed as userRepository.
     */
    private final Provider<GemAnalyticsUserRepository> userRepositoryProvider;

    private final Provider<CoroutineScope> coroutineScopeProvider;

    /**
     * Supplies the ClientInfo that sits just before the user session info in the argument list.
     */
    private final Provider<ClientInfo> clientInfoProvider;

    private final Provider<UserSessionInfo> userSessionInfoProvider;

    /**
     * Only stores the providers. Resolution waits until get(), so a failing dependency surfaces
     * there and not at construction.
     */
    public PlaybackFactory(
            ContentModule module,
            Provider<Analytics> analyticsProvider,
            Provider<AnalyticsSession> analyticsSessionProvider,
            Provider<GemAnalyticsUserRepository> userRepositoryProvider,
            Provider<CoroutineScope> coroutineScopeProvider,
            Provider<ClientInfo> clientInfoProvider,
            Provider<UserSessionInfo> userSessionInfoProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.analyticsSessionProvider = analyticsSessionProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.userSessionInfoProvider = userSessionInfoProvider;
    }

    @Override
    public GemAnalyticsPlugin get() {
        // The argument order must match providePlayback. coroutineScopeProvider's CoroutineScope fills the
        // coroutineScope parameter, and userSessionInfoProvider supplies the UserSessionInfo.
        return providePlayback(
                module,
                analyticsProvider.get(),
                analyticsSessionProvider.get(),
                userRepositoryProvider.get(),
                coroutineScopeProvider.get(),
                clientInfoProvider.get(),
                userSessionInfoProvider.get());
    }

    /**
     * The plugin comes from module.provideAnalyticsPlugin and is passed through Preconditions.checkNotNullFromProvides.
     */
    public static GemAnalyticsPlugin providePlayback(ContentModule module, Analytics analyticsSource, AnalyticsSession analyticsSession, GemAnalyticsUserRepository userRepository, CoroutineScope coroutineScope, ClientInfo clientInfo, UserSessionInfo userSessionInfo) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsPlugin(analyticsSource, analyticsSession, userRepository, coroutineScope, clientInfo, userSessionInfo));
    }
}
