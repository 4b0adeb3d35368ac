/*
 * Produces a Function0<DefaultLogstashInfo>, a Kotlin no-argument function, through
 * LogstashModule.createLogstashInfoProvider and thirteen collaborators. They cover the Android
 * Context, API environment, user label, device configuration, app settings, app instance, build
 * configuration, power state, app state, user id, screen view, login state and user tier
 * attributes. The constructor only stores the module and the thirteen providers. get() resolves
 * them all and calls the static provideLogstashInfo, which forwards them in the same order and
 * null-checks the returned function. This factory never invokes the function it returns; calling
 * it is left to its consumers.
 */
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

public final class LogstashInfoFactory implements Factory<Function0<DefaultLogstashInfo>> {
    private final LogstashModule appModule;
    private final Provider<Context> contextProvider;
    private final Provider<ApiEnvironmentService> apiEnvironmentServiceProvider;
    /**
     * The UserLabelProvider travels under three names: tokenProvider in the field and constructor,
     * and auth in the static method. Trace it by type.
     */
    private final Provider<UserLabelProvider> tokenProvider;
    private final Provider<DeviceConfigurationService> deviceConfigurationServiceProvider;
    private final Provider<AppSettings> preferencesProvider;
    private final Provider<AppInstanceProvider> appInstanceIdRepositoryProvider;
    private final Provider<BuildConfigService> buildConfigurationServiceProvider;
    private final Provider<PowerStateService> powerStateServiceInterfaceProvider;
    private final Provider<AppStateTracker> appStateServiceInterfaceProvider;
    /**
     * Holds a Provider<UserIdProvider>. The static method receives its value as getUserId.
     */
    private final Provider<UserIdProvider> getUserIdProvider;
    /**
     * Yields a ScreenView, which reaches the module under the parameter name historyRepository.
     */
    private final Provider<ScreenView> historyRepositoryProvider;
    private final Provider<IsLoggedIn> isUserLoggedInProvider;
    /**
     * Yields UserTierAttributes, always the last argument of createLogstashInfoProvider.
     */
    private final Provider<UserTierAttributes> appInfoProvider;

    /**
     * Stores each provider without calling it, so none of the thirteen services is requested until
     * get().
     */
    public LogstashInfoFactory(LogstashModule appModule,
            Provider<Context> contextProvider,
            Provider<ApiEnvironmentService> apiEnvironmentServiceProvider, Provider<UserLabelProvider> tokenProvider,
            Provider<DeviceConfigurationService> deviceConfigurationServiceProvider,
            Provider<AppSettings> preferencesProvider,
            Provider<AppInstanceProvider> appInstanceIdRepositoryProvider,
            Provider<BuildConfigService> buildConfigurationServiceProvider,
            Provider<PowerStateService> powerStateServiceInterfaceProvider, Provider<AppStateTracker> appStateServiceInterfaceProvider,
            Provider<UserIdProvider> getUserIdProvider,
            Provider<ScreenView> historyRepositoryProvider,
            Provider<IsLoggedIn> isUserLoggedInProvider, Provider<UserTierAttributes> appInfoProvider) {
        // None of the stored providers is null-checked. A null one surfaces as a
        // NullPointerException only when get() calls it.
        this.appModule = appModule;
        this.contextProvider = contextProvider;
        this.apiEnvironmentServiceProvider = apiEnvironmentServiceProvider;
        this.tokenProvider = tokenProvider;
        this.deviceConfigurationServiceProvider = deviceConfigurationServiceProvider;
        this.preferencesProvider = preferencesProvider;
        this.appInstanceIdRepositoryProvider = appInstanceIdRepositoryProvider;
        this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
        this.powerStateServiceInterfaceProvider = powerStateServiceInterfaceProvider;
        this.appStateServiceInterfaceProvider = appStateServiceInterfaceProvider;
        this.getUserIdProvider = getUserIdProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
        this.isUserLoggedInProvider = isUserLoggedInProvider;
        this.appInfoProvider = appInfoProvider;
    }

    /**
     * Takes already-resolved values in the module's order. It adds nothing beyond the null check
     * on the returned function.
     */
    public static Function0<DefaultLogstashInfo> provideLogstashInfo(LogstashModule instance,
            Context context, ApiEnvironmentService apiEnvironmentService, UserLabelProvider auth,
            DeviceConfigurationService deviceConfigurationService, AppSettings preferences, AppInstanceProvider appInstanceIdRepository,
            BuildConfigService buildConfigurationService, PowerStateService powerStateServiceInterface, AppStateTracker appStateServiceInterface,
            UserIdProvider getUserId, ScreenView historyRepository, IsLoggedIn isUserLoggedIn, UserTierAttributes appInfo) {
        // The thirteen arguments go to the module unchecked. Only the Function0 result is checked,
        // and a null result makes checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.createLogstashInfoProvider(context, apiEnvironmentService, auth, deviceConfigurationService,
                preferences, appInstanceIdRepository, buildConfigurationService, powerStateServiceInterface, appStateServiceInterface, getUserId, historyRepository, isUserLoggedIn, appInfo));
    }

    @Override
    public Function0<DefaultLogstashInfo> get() {
        // Java evaluates all thirteen get() calls, in order, before the module runs, so a failing
        // dependency stops construction early. The field names do not follow the types:
        // tokenProvider yields the UserLabelProvider and appStateServiceInterfaceProvider the AppStateTracker. All
        // thirteen parameter types differ, so swapping two arguments here fails to compile.
        return provideLogstashInfo(this.appModule, this.contextProvider.get(), this.apiEnvironmentServiceProvider.get(), this.tokenProvider.get(), this.deviceConfigurationServiceProvider.get(), this.preferencesProvider.get(), this.appInstanceIdRepositoryProvider.get(), this.buildConfigurationServiceProvider.get(), this.powerStateServiceInterfaceProvider.get(), this.appStateServiceInterfaceProvider.get(), this.getUserIdProvider.get(), this.historyRepositoryProvider.get(), this.isUserLoggedInProvider.get(), this.appInfoProvider.get());
    }
}
