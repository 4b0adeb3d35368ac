/*
 * Builds an AuthSession by calling LoggingModule2.provideLogstashService with nine dependencies.
 * These are a Context, an ApiConfigurationProvider for LoginApiServiceConfiguration, an
 * ApiServiceBuilder for ApiService, a LogstashStorage, a Logger, a ResourceProvider, a Function0
 * that yields DefaultLogstashInfo, and two Interceptors. get() reads every provider once per call
 * in create's parameter order and forwards the values to the static create. create rejects a null
 * module result through Preconditions.checkNotNullFromProvides. No AuthSession is kept here, so
 * each get() calls the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;
import okhttp3.Interceptor;
import logging.Logger;
import android.content.Context;
import app.api3.ApiService;
import app.resources2.ResourceProvider;
import apibuilder.ApiServiceBuilder;
import appconfiguration.ApiConfigurationProvider;
import auth.AuthSession;
import auth.LoginApiServiceConfiguration;
import com.syvetro.fx.logstash.models.DefaultLogstashInfo;
import app.logstash.LogstashStorage;

public final class LogstashInfoFactory2 implements Factory<AuthSession> {
    private final LoggingModule2 module;
    private final Provider<Context> contextProvider;
    private final Provider<ApiConfigurationProvider<LoginApiServiceConfiguration>> configurationProviderProvider;
    /**
     * Yields an ApiServiceBuilder, not an ApiService; this factory passes the builder on without
     * calling it.
     */
    private final Provider<ApiServiceBuilder<ApiService>> logstashApiServiceBuilderProvider;
    private final Provider<Logger> loggerServiceProvider;
    private final Provider<ResourceProvider> resourcesServiceProvider;
    private final Provider<LogstashStorage> eventStorageServiceProvider;
    private final Provider<Interceptor> deviceIdInterceptorProvider;
    private final Provider<Interceptor> userAgentInterceptorProvider;
    /**
     * The provider returns a Function0, so get() obtains the function itself and does not invoke
     * it. Any DefaultLogstashInfo is produced only when the receiver calls that function.
     */
    private final Provider<Function0<DefaultLogstashInfo>> defaultLogstashInfoProviderProvider;

    /**
     * userAgentInterceptorProvider and deviceIdInterceptorProvider are both Interceptor. userAgentInterceptorProvider becomes the module's first
     * interceptor and deviceIdInterceptorProvider the second, so swapping them still compiles but changes which
     * interceptor goes where.
     */
    public LogstashInfoFactory2(LoggingModule2 loggingModule2, Provider<Context> contextProvider, Provider<ApiConfigurationProvider<LoginApiServiceConfiguration>> configurationProviderProvider, Provider<ApiServiceBuilder<ApiService>> logstashApiServiceBuilderProvider, Provider<LogstashStorage> eventStorageServiceProvider, Provider<Logger> loggerServiceProvider, Provider<ResourceProvider> resourcesServiceProvider, Provider<Function0<DefaultLogstashInfo>> defaultLogstashInfoProviderProvider, Provider<Interceptor> userAgentInterceptorProvider, Provider<Interceptor> deviceIdInterceptorProvider) {
        this.module = loggingModule2;
        this.contextProvider = contextProvider;
        this.configurationProviderProvider = configurationProviderProvider;
        this.logstashApiServiceBuilderProvider = logstashApiServiceBuilderProvider;
        // The constructor and create list LogstashStorage before Logger and ResourceProvider,
        // while the fields declare it after them. Only the parameter order matters for wiring.
        this.eventStorageServiceProvider = eventStorageServiceProvider;
        this.loggerServiceProvider = loggerServiceProvider;
        this.resourcesServiceProvider = resourcesServiceProvider;
        this.defaultLogstashInfoProviderProvider = defaultLogstashInfoProviderProvider;
        this.userAgentInterceptorProvider = userAgentInterceptorProvider;
        this.deviceIdInterceptorProvider = deviceIdInterceptorProvider;
    }

    public static AuthSession create(LoggingModule2 loggingModule2, Context context, ApiConfigurationProvider<LoginApiServiceConfiguration> configurationProvider, ApiServiceBuilder<ApiService> logstashApiServiceBuilder, LogstashStorage eventStorageService, Logger loggerService, ResourceProvider resourcesService, Function0<DefaultLogstashInfo> defaultLogstashInfoProvider, Interceptor userAgentInterceptor, Interceptor deviceIdInterceptor) {
        return Preconditions.checkNotNullFromProvides(loggingModule2.provideLogstashService(context, configurationProvider, logstashApiServiceBuilder, eventStorageService, loggerService, resourcesService, defaultLogstashInfoProvider, userAgentInterceptor, deviceIdInterceptor));
    }

    @Override // Provider
    public AuthSession get() {
        // The Function0 and both interceptors are the last three values fetched, matching their
        // positions at the end of create's parameter list.
        return create(this.module, this.contextProvider.get(), this.configurationProviderProvider.get(), this.logstashApiServiceBuilderProvider.get(), this.eventStorageServiceProvider.get(), this.loggerServiceProvider.get(), this.resourcesServiceProvider.get(), this.defaultLogstashInfoProviderProvider.get(), this.userAgentInterceptorProvider.get(), this.deviceIdInterceptorProvider.get());
    }
}
