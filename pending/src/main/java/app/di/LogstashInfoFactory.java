package app.di;

import android.content.Context;

import environment.ApiEnvironmentService;
import config.BuildConfigService;
import config.DeviceConfigurationService;
import app.analytics15.UserIdProvider;
import app.analytics15.UserLabelProvider;
import app.analytics15.UserTierAttributes;
import app.authentication.IsLoggedIn;
import app.instance.AppInstanceProvider;
import app.lifecycle2.AppStateTracker;
import app.ui.state.ScreenView;
import power.PowerStateService;
import com.syvetro.fx.logstash.models.DefaultLogstashInfo;
import settings2.AppSettings;

/**
 * Builds the value returned by LogstashModule.createLogstashInfoProvider from thirteen
 * dependencies plus the module. Nothing is cached here, so every get() call asks each dependency
 * again.
 */
public final class LogstashInfoFactory implements Dc.a_2<Rc.a_2<DefaultLogstashInfo>> {
    private final LogstashModule appModule;
    private final Dc.a_2<Context> contextProvider;
    private final Dc.a_2<ApiEnvironmentService> analyticsProvider;
    private final Dc.a_2<UserLabelProvider> tokenProvider;
    private final Dc.a_2<DeviceConfigurationService> sessionProvider;
    private final Dc.a_2<AppSettings> deviceProvider;
    private final Dc.a_2<AppInstanceProvider> userProvider;
    private final Dc.a_2<BuildConfigService> configProvider;
    private final Dc.a_2<PowerStateService> trackerProvider;
    private final Dc.a_2<AppStateTracker> clockProvider;
    private final Dc.a_2<UserIdProvider> networkProvider;
    private final Dc.a_2<ScreenView> storageProvider;
    private final Dc.a_2<IsLoggedIn> localeProvider;
    private final Dc.a_2<UserTierAttributes> appInfoProvider;

    /**
     * The module is stored as an object, not behind a provider, so every get() reuses the same
     * module instance.
     */
    public LogstashInfoFactory(LogstashModule appModule,
            Dc.a_2<Context> contextProvider,
            Dc.a_2<ApiEnvironmentService> analyticsProvider, Dc.a_2<UserLabelProvider> tokenProvider,
            Dc.a_2<DeviceConfigurationService> sessionProvider,
            Dc.a_2<AppSettings> deviceProvider,
            Dc.a_2<AppInstanceProvider> userProvider,
            Dc.a_2<BuildConfigService> configProvider,
            Dc.a_2<PowerStateService> trackerProvider, Dc.a_2<AppStateTracker> clockProvider,
            Dc.a_2<UserIdProvider> networkProvider,
            Dc.a_2<ScreenView> storageProvider,
            Dc.a_2<IsLoggedIn> localeProvider, Dc.a_2<UserTierAttributes> appInfoProvider) {
        this.appModule = appModule;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.tokenProvider = tokenProvider;
        this.sessionProvider = sessionProvider;
        this.deviceProvider = deviceProvider;
        this.userProvider = userProvider;
        this.configProvider = configProvider;
        this.trackerProvider = trackerProvider;
        this.clockProvider = clockProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.localeProvider = localeProvider;
        this.appInfoProvider = appInfoProvider;
    }

    /**
     * Static form for callers that already hold the resolved values. It makes the same module call
     * that get() makes.
     */
    public static Rc.a_2<DefaultLogstashInfo> provideLogstashInfo(LogstashModule instance,
            Context context, ApiEnvironmentService analytics, UserLabelProvider auth,
            DeviceConfigurationService session, AppSettings device, AppInstanceProvider user,
            BuildConfigService config, PowerStateService tracker, AppStateTracker clock,
            UserIdProvider network, ScreenView storage, IsLoggedIn localeProvider, UserTierAttributes appInfo) {
        return hc.c_2.c(instance.createLogstashInfoProvider(context, analytics, auth, session,
                device, user, config, tracker, clock, network, storage, localeProvider, appInfo));
    }

    @Override
    public Rc.a_2<DefaultLogstashInfo> get() {
        // Java evaluates all thirteen get() calls, in order, before the module runs, so a failing
        // dependency stops construction early. The field names do not follow the types:
        // tokenProvider yields the UserLabelProvider and clockProvider the AppStateTracker. All
        // thirteen parameter types differ, so swapping two arguments here fails to compile.
        return provideLogstashInfo(this.appModule, this.contextProvider.get(), this.analyticsProvider.get(), this.tokenProvider.get(), this.sessionProvider.get(), this.deviceProvider.get(), this.userProvider.get(), this.configProvider.get(), this.trackerProvider.get(), this.clockProvider.get(), this.networkProvider.get(), this.storageProvider.get(), this.localeProvider.get(), this.appInfoProvider.get());
    }
}
