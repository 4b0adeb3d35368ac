/*
 * Builds a MandatoryUpdateUIManager through MandatoryUpdateModule.provideMandatoryUpdateService
 * from eight dependencies. These are a ResourceProvider, a NavigationService, an
 * ApiConfigurationProvider of AppMandatoryUpdateConfig, an AppUpdateProvider, an EventLogger, a
 * DeviceConfigurationService, a CoroutineScope and a Context. get() reads each provider once per
 * call in that order and passes the values to the static create. create returns the module result
 * only after Preconditions.checkNotNullFromProvides confirms it is non-null. Nothing is cached, so
 * every get() builds through the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import logging.EventLogger;
import config.DeviceConfigurationService;
import android.content.Context;
import app.navigation5.NavigationService;
import app.resources2.ResourceProvider;
import appconfiguration.ApiConfigurationProvider;
import appupdate.MandatoryUpdateUIManager;
import appupdateapi.AppUpdateProvider;
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateConfig;

public final class MandatoryUpdateServiceFactory implements Factory<MandatoryUpdateUIManager> {
    private final MandatoryUpdateModule module;
    private final Provider<Context> contextProvider;
    private final Provider<DeviceConfigurationService> deviceConfigurationServiceProvider;
    private final Provider<ResourceProvider> resourcesServiceProvider;
    private final Provider<EventLogger> eventLoggerServiceProvider;
    /**
     * Supplies a CoroutineScope that is handed to the module unchanged; this factory neither
     * launches work in it nor cancels it.
     */
    private final Provider<CoroutineScope> applicationScopeProvider;
    /**
     * Yields the configuration source rather than an AppMandatoryUpdateConfig value, so no
     * configuration is read while the manager is built here.
     */
    private final Provider<ApiConfigurationProvider<AppMandatoryUpdateConfig>> appMandatoryUpdateConfigProviderProvider;
    /**
     * Typed as the AppUpdateProvider interface. ModelMapperFactory in this package produces a
     * value of this same type from an AppUpdateService.
     */
    private final Provider<AppUpdateProvider> touTvAppUpdateServiceProvider;
    private final Provider<NavigationService> navigationServiceProvider;

    /**
     * Constructor order, not field order, is what counts: resourcesServiceProvider through contextProvider map one to
     * one onto create's parameters after the module, ending with the Context.
     */
    public MandatoryUpdateServiceFactory(MandatoryUpdateModule mandatoryUpdateModule, Provider<ResourceProvider> resourcesServiceProvider, Provider<NavigationService> navigationServiceProvider, Provider<ApiConfigurationProvider<AppMandatoryUpdateConfig>> appMandatoryUpdateConfigProviderProvider, Provider<AppUpdateProvider> touTvAppUpdateServiceProvider, Provider<EventLogger> eventLoggerServiceProvider, Provider<DeviceConfigurationService> deviceConfigurationServiceProvider, Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider) {
        this.module = mandatoryUpdateModule;
        this.resourcesServiceProvider = resourcesServiceProvider;
        this.navigationServiceProvider = navigationServiceProvider;
        this.appMandatoryUpdateConfigProviderProvider = appMandatoryUpdateConfigProviderProvider;
        this.touTvAppUpdateServiceProvider = touTvAppUpdateServiceProvider;
        this.eventLoggerServiceProvider = eventLoggerServiceProvider;
        this.deviceConfigurationServiceProvider = deviceConfigurationServiceProvider;
        this.applicationScopeProvider = applicationScopeProvider;
        this.contextProvider = contextProvider;
    }

    public static MandatoryUpdateUIManager create(MandatoryUpdateModule mandatoryUpdateModule, ResourceProvider resourceProvider, NavigationService navigationService, ApiConfigurationProvider<AppMandatoryUpdateConfig> apiConfigurationProvider, AppUpdateProvider touTvAppUpdateService, EventLogger eventLogger, DeviceConfigurationService deviceConfigurationService, CoroutineScope coroutineScope, Context context) {
        return Preconditions.checkNotNullFromProvides(mandatoryUpdateModule.provideMandatoryUpdateService(resourceProvider, navigationService, apiConfigurationProvider, touTvAppUpdateService, eventLogger, deviceConfigurationService, coroutineScope, context));
    }

    @Override // Provider
    public MandatoryUpdateUIManager get() {
        // The Context is fetched last, after the CoroutineScope, matching its final slot in
        // create.
        return create(this.module, this.resourcesServiceProvider.get(), this.navigationServiceProvider.get(), this.appMandatoryUpdateConfigProviderProvider.get(), this.touTvAppUpdateServiceProvider.get(), this.eventLoggerServiceProvider.get(), this.deviceConfigurationServiceProvider.get(), this.applicationScopeProvider.get(), this.contextProvider.get());
    }
}
