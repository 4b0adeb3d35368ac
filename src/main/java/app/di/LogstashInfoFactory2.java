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

/**
 * Builds AuthSession from LoggingModule2.provideLogstashService, given nine dependencies, among
 * them a Function0 producing DefaultLogstashInfo.
 */
public final class LogstashInfoFactory2 implements Factory<AuthSession> {
    private final LoggingModule2 module;
    private final Provider<Context> contextProvider;
    private final Provider<ApiConfigurationProvider<LoginApiServiceConfiguration>> settingsProvider;
    private final Provider<ApiServiceBuilder<ApiService>> clientProvider;
    private final Provider<Logger> repositoryProvider;
    private final Provider<ResourceProvider> appProvider;
    private final Provider<LogstashStorage> serializerProvider;
    private final Provider<Interceptor> ioProvider;
    private final Provider<Interceptor> schedulerProvider;
    private final Provider<Function0<DefaultLogstashInfo>> infoProvider;

    /**
     * provider8 and provider9 are both Interceptor. provider8 becomes the module's first
     * interceptor and provider9 the second, so swapping them still compiles but changes which
     * interceptor goes where.
     */
    public LogstashInfoFactory2(LoggingModule2 loggingModule2, Provider<Context> provider, Provider<ApiConfigurationProvider<LoginApiServiceConfiguration>> provider2, Provider<ApiServiceBuilder<ApiService>> provider3, Provider<LogstashStorage> provider4, Provider<Logger> provider5, Provider<ResourceProvider> provider6, Provider<Function0<DefaultLogstashInfo>> provider7, Provider<Interceptor> provider8, Provider<Interceptor> provider9) {
        this.module = loggingModule2;
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.clientProvider = provider3;
        this.serializerProvider = provider4;
        this.repositoryProvider = provider5;
        this.appProvider = provider6;
        this.infoProvider = provider7;
        this.schedulerProvider = provider8;
        this.ioProvider = provider9;
    }

    /**
     * Parameter order follows the constructor, not the fields; LogstashStorage comes before Logger
     * and ResourceProvider here.
     */
    public static AuthSession create(LoggingModule2 loggingModule2, Context context, ApiConfigurationProvider<LoginApiServiceConfiguration> apiConfigurationProvider, ApiServiceBuilder<ApiService> apiServiceBuilder, LogstashStorage logstashStorage, Logger logger, ResourceProvider resourceProvider, Function0<DefaultLogstashInfo> function0, Interceptor interceptor, Interceptor interceptor2) {
        return Preconditions.checkNotNullFromProvides(loggingModule2.provideLogstashService(context, apiConfigurationProvider, apiServiceBuilder, logstashStorage, logger, resourceProvider, function0, interceptor, interceptor2));
    }

    @Override // Provider
    public AuthSession get() {
        // All nine providers are resolved afresh, left to right, on each call; nothing is cached.
        return create(this.module, this.contextProvider.get(), this.settingsProvider.get(), this.clientProvider.get(), this.serializerProvider.get(), this.repositoryProvider.get(), this.appProvider.get(), this.infoProvider.get(), this.schedulerProvider.get(), this.ioProvider.get());
    }
}
