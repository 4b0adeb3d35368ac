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

/**
 * Produces MandatoryUpdateUIManager from MandatoryUpdateModule.provideMandatoryUpdateService,
 * which takes eight dependencies; no instance is cached.
 */
public final class MandatoryUpdateServiceFactory implements Factory<MandatoryUpdateUIManager> {
    private final MandatoryUpdateModule module;
    private final Provider<Context> contextProvider;
    private final Provider<DeviceConfigurationService> environmentProvider;
    private final Provider<ResourceProvider> appProvider;
    private final Provider<EventLogger> schedulerProvider;
    private final Provider<CoroutineScope> clockProvider;
    private final Provider<ApiConfigurationProvider<AppMandatoryUpdateConfig>> configProvider;
    private final Provider<AppUpdateProvider> storeProvider;
    private final Provider<NavigationService> versionProvider;

    /**
     * Constructor order, not field order, is what counts: provider through provider8 map one to
     * one onto create's parameters after the module, ending with the Context.
     */
    public MandatoryUpdateServiceFactory(MandatoryUpdateModule mandatoryUpdateModule, Provider<ResourceProvider> provider, Provider<NavigationService> provider2, Provider<ApiConfigurationProvider<AppMandatoryUpdateConfig>> provider3, Provider<AppUpdateProvider> provider4, Provider<EventLogger> provider5, Provider<DeviceConfigurationService> provider6, Provider<CoroutineScope> provider7, Provider<Context> provider8) {
        this.module = mandatoryUpdateModule;
        this.appProvider = provider;
        this.versionProvider = provider2;
        this.configProvider = provider3;
        this.storeProvider = provider4;
        this.schedulerProvider = provider5;
        this.environmentProvider = provider6;
        this.clockProvider = provider7;
        this.contextProvider = provider8;
    }

    /**
     * The Context comes last here, though it is the first field declared. get() forwards arguments
     * in exactly this order, so the two lists must stay aligned.
     */
    public static MandatoryUpdateUIManager create(MandatoryUpdateModule mandatoryUpdateModule, ResourceProvider resourceProvider, NavigationService navigationService, ApiConfigurationProvider<AppMandatoryUpdateConfig> apiConfigurationProvider, AppUpdateProvider touTvAppUpdateService, EventLogger eventLogger, DeviceConfigurationService deviceConfigurationService, CoroutineScope coroutineScope, Context context) {
        return Preconditions.checkNotNullFromProvides(mandatoryUpdateModule.provideMandatoryUpdateService(resourceProvider, navigationService, apiConfigurationProvider, touTvAppUpdateService, eventLogger, deviceConfigurationService, coroutineScope, context));
    }

    @Override // Provider
    public MandatoryUpdateUIManager get() {
        // Every call resolves all eight providers again, left to right, so each provider's get()
        // runs once per call.
        return create(this.module, this.appProvider.get(), this.versionProvider.get(), this.configProvider.get(), this.storeProvider.get(), this.schedulerProvider.get(), this.environmentProvider.get(), this.clockProvider.get(), this.contextProvider.get());
    }
}
