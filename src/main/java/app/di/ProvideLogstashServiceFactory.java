/*
 * Builds LogstashEventService through LogstashModule.createLogstashService from four inputs: a
 * Context, a Function0 that yields DefaultLogstashInfo, an ApiServiceBuilder of ApiService and a
 * Logger. get() resolves all four and passes them in that order, while the static method lets
 * callers supply the values directly. The module method starts with create, not provide, so search
 * for that name when tracing it. A null result fails with a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import app.api3.ApiService;
import apibuilder.ApiServiceBuilder;
import com.syvetro.fx.logstash.models.DefaultLogstashInfo;
import logging.Logger;
import logstash.service.LogstashEventService;

public final class ProvideLogstashServiceFactory implements Factory<LogstashEventService> {
    private final Provider<ApiServiceBuilder<ApiService>> logstashApiServiceProvider;
    private final Provider<Context> contextProvider;
    /**
     * Resolving this provider yields the Function0 itself, not a DefaultLogstashInfo; the module
     * decides when, and whether, to invoke it.
     */
    private final Provider<Function0<DefaultLogstashInfo>> defaultLogstashInfoProviderProvider;
    private final LogstashModule module;
    /**
     * This field supplies the Logger.
     */
    private final Provider<Logger> loggerProvider;

    public ProvideLogstashServiceFactory(LogstashModule logstashModule, Provider<Context> contextProvider, Provider<Function0<DefaultLogstashInfo>> defaultLogstashInfoProviderProvider, Provider<ApiServiceBuilder<ApiService>> logstashApiServiceProvider, Provider<Logger> loggerProvider) {
        this.module = logstashModule;
        this.contextProvider = contextProvider;
        this.defaultLogstashInfoProviderProvider = defaultLogstashInfoProviderProvider;
        this.logstashApiServiceProvider = logstashApiServiceProvider;
        this.loggerProvider = loggerProvider;
    }

    public static LogstashEventService provideLogstashService(LogstashModule logstashModule, Context context, Function0<DefaultLogstashInfo> defaultLogstashInfoProvider, ApiServiceBuilder<ApiService> apiServiceBuilder, Logger logger) {
        return Preconditions.checkNotNullFromProvides(logstashModule.createLogstashService(context, defaultLogstashInfoProvider, apiServiceBuilder, logger));
    }

    @Override
    public LogstashEventService get() {
        // Each call resolves all four providers in constructor order before the module runs, and a
        // failure in any of them stops the call before the module is reached.
        return provideLogstashService(this.module, this.contextProvider.get(), this.defaultLogstashInfoProviderProvider.get(), this.logstashApiServiceProvider.get(), this.loggerProvider.get());
    }
}
