package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;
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
import device.power.PowerStateService;
import com.syvetro.fx.logstash.models.DefaultLogstashInfo;
import settings2.AppSettings;

/**
 * Builds the value returned by LogstashModule.createLogstashInfoProvider from thirteen
 * dependencies plus the module. Nothing is cached here, so every get() call asks each dependency
 * again.
 */
public final class LogstashInfoFactory implements Factory<Function0<DefaultLogstashInfo>> {
    private final LogstashModule appModule;
    private final Provider<Context> contextProvider;
    private final Provider<ApiEnvironmentService> analyticsProvider;
    private final Provider<UserLabelProvider> tokenProvider;
    private final Provider<DeviceConfigurationService> sessionProvider;
    private final Provider<AppSettings> deviceProvider;
    private final Provider<AppInstanceProvider> userProvider;
    private final Provider<BuildConfigService> configProvider;
    private final Provider<PowerStateService> trackerProvider;
    private final Provider<AppStateTracker> clockProvider;
    private final Provider<UserIdProvider> networkProvider;
    private final Provider<ScreenView> storageProvider;
    private final Provider<IsLoggedIn> localeProvider;
    private final Provider<UserTierAttributes> appInfoProvider;

    /**
     * The module is stored as an object, not behind a provider, so every get() reuses the same
     * module instance.
     */
    public LogstashInfoFactory(LogstashModule appModule,
            Provider<Context> contextProvider,
            Provider<ApiEnvironmentService> analyticsProvider, Provider<UserLabelProvider> tokenProvider,
            Provider<DeviceConfigurationService> sessionProvider,
            Provider<AppSettings> deviceProvider,
            Provider<AppInstanceProvider> userProvider,
            Provider<BuildConfigService> configProvider,
            Provider<PowerStateService> trackerProvider, Provider<AppStateTracker> clockProvider,
            Provider<UserIdProvider> networkProvider,
            Provider<ScreenView> storageProvider,
            Provider<IsLoggedIn> localeProvider, Provider<UserTierAttributes> appInfoProvider) {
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
    public static Function0<DefaultLogstashInfo> provideLogstashInfo(LogstashModule instance,
            Context context, ApiEnvironmentService analytics, UserLabelProvider auth,
            DeviceConfigurationService session, AppSettings device, AppInstanceProvider user,
            BuildConfigService config, PowerStateService tracker, AppStateTracker clock,
            UserIdProvider network, ScreenView storage, IsLoggedIn localeProvider, UserTierAttributes appInfo) {
        return Preconditions.checkNotNullFromProvides(instance.createLogstashInfoProvider(context, analytics, auth, session,
                device, user, config, tracker, clock, network, storage, localeProvider, appInfo));
    }

    @Override
    public Function0<DefaultLogstashInfo> get() {
        // Java evaluates all thirteen get() calls, in order, before the module runs, so a failing
        // dependency stops construction early. The field names do not follow the types:
        // tokenProvider yields the UserLabelProvider and clockProvider the AppStateTracker. All
        // thirteen parameter types differ, so swapping two arguments here fails to compile.
        return provideLogstashInfo(this.appModule, this.contextProvider.get(), this.analyticsProvider.get(), this.tokenProvider.get(), this.sessionProvider.get(), this.deviceProvider.get(), this.userProvider.get(), this.configProvider.get(), this.trackerProvider.get(), this.clockProvider.get(), this.networkProvider.get(), this.storageProvider.get(), this.localeProvider.get(), this.appInfoProvider.get());
    }
}
