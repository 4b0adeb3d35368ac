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
    private final Provider<ApiServiceBuilder<ApiService>> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Function0<DefaultLogstashInfo>> factoryProvider;
    private final LogstashModule module;
    /**
     * Despite its name, this field supplies the Logger.
     */
    private final Provider<Logger> provider;

    public ProvideLogstashServiceFactory(LogstashModule logstashModule, Provider<Context> provider, Provider<Function0<DefaultLogstashInfo>> provider2, Provider<ApiServiceBuilder<ApiService>> provider3, Provider<Logger> provider4) {
        this.module = logstashModule;
        this.contextProvider = provider;
        this.factoryProvider = provider2;
        this.apiProvider = provider3;
        this.provider = provider4;
    }

    /**
     * The DefaultLogstashInfo arrives as a Function0 rather than a ready value and is passed to
     * the module without being invoked here.
     */
    public static LogstashEventService provideLogstashService(LogstashModule logstashModule, Context context, Function0<DefaultLogstashInfo> function0, ApiServiceBuilder<ApiService> apiServiceBuilder, Logger logger) {
        return Preconditions.checkNotNullFromProvides(logstashModule.createLogstashService(context, function0, apiServiceBuilder, logger));
    }

    @Override
    public LogstashEventService get() {
        // All four dependencies are resolved on each call, in constructor order, which matches
        // createLogstashService.
        return provideLogstashService(this.module, this.contextProvider.get(), this.factoryProvider.get(), this.apiProvider.get(), this.provider.get());
    }
}
