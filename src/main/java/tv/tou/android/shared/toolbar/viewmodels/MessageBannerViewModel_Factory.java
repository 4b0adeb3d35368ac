/*
 * Builds MessageBannerViewModel instances from three providers. create wraps the providers in a
 * factory, and each get() pulls one value from every provider and passes them to newInstance,
 * which calls the constructor. Nothing is cached, so each get() returns a new view model built
 * from whatever the providers hand back at that moment.
 */
package tv.tou.android.shared.toolbar.viewmodels;


import dagger.internal.Factory;
import javax.inject.Provider;
import connectivity.ConnectionStatusService;

import app.resources2.ResourceProvider;

import android.content.Context;

public final class MessageBannerViewModel_Factory implements Factory<MessageBannerViewModel> {
    private final Provider<Context> appContextProvider;
    private final Provider<ResourceProvider> resourcesServiceProvider;
    private final Provider<ConnectionStatusService> connectionStatusServiceProvider;

    public MessageBannerViewModel_Factory(
            Provider<Context> appContextProvider,
            Provider<ResourceProvider> resourcesServiceProvider,
            Provider<ConnectionStatusService> connectionStatusServiceProvider) {
        this.appContextProvider = appContextProvider;
        this.resourcesServiceProvider = resourcesServiceProvider;
        this.connectionStatusServiceProvider = connectionStatusServiceProvider;
    }

    /**
     * Same as the constructor, offered as a static entry point. It takes the providers in this
     * order: application context, resources, connection status.
     */
    public static MessageBannerViewModel_Factory create(
            Provider<Context> appContextProvider,
            Provider<ResourceProvider> resourcesServiceProvider,
            Provider<ConnectionStatusService> connectionStatusServiceProvider
    ) {
        return new MessageBannerViewModel_Factory(
            appContextProvider,
            resourcesServiceProvider,
            connectionStatusServiceProvider
        );
    }

    public static MessageBannerViewModel newInstance(
            Context appContext,
            ResourceProvider resourcesService,
            ConnectionStatusService connectionStatusService
    ) {
        return new MessageBannerViewModel(
            appContext,
            resourcesService,
            connectionStatusService
        );
    }

    @Override
    public MessageBannerViewModel get() {
        // Provider order must match newInstance's parameters. Each provider's get is called once
        // per call, left to right.
        return newInstance(
            appContextProvider.get(),
            resourcesServiceProvider.get(),
            connectionStatusServiceProvider.get()
        );
    }
}
