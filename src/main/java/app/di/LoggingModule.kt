/*
 * Wires logging, analytics and support services into the singleton graph. Two Logger bindings
 * coexist: the @Named("LogcatLogger") one is AndroidLogger and feeds a LevelRoutingLogger at
 * DEBUG, while the unqualified Logger is BroadcastLogger. Event logging fans out through a
 * CompositeEventLogger, and the remaining methods expose singletons under their interfaces for
 * messaging, crash reporting initialisation, key-value sinks and view-model caching.
 */
package app.di

import javax.inject.Named
import app.crashlytics.CrashlyticsCustomKeyLogger
import app.logging.AnalyticsLogger
import logging.CompositeEventLogger
import logging.LevelRoutingLogger
import api.services.LoginEventLoggerService
import app.messaging.MessageBus
import cache.Cache
import app.cache.KeyValueCachingService
import app.crashlytics.OttCrashlyticsService
import callbacks.ServiceInitializer
import callbacks.KeyValueSink
import com.syvetro.fx.core.models.LogLevel
import com.syvetro.fx.mvvm.viewmodels.ViewModelBase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import logging.EventLogger
import logging.Logger
import app.logging2.AndroidLogger
import logging2.BroadcastLogger
import messaging.MessagingService

@Module
@InstallIn(SingletonComponent::class)
internal class LoggingModule {

    @Singleton
    @Provides
    fun provideLogcatLogger(@Named("LogcatLogger") logcatLoggerService: Logger): LevelRoutingLogger {
        // Single-entry map pairing the AndroidLogger behind "LogcatLogger" with LogLevel.DEBUG;
        // routing another Logger here means adding another entry with its level.
        return LevelRoutingLogger(
            hashMapOf(
                logcatLoggerService to LogLevel.DEBUG,
            ),
        )
    }

    @Singleton
    @Provides
    fun provideCompositeLogger(
        firebaseAnalyticsEventLoggerService: AnalyticsLogger,
        logstashLogger: LoginEventLoggerService,
    ): EventLogger {
        // List order is the login event logger first, then the analytics logger.
        return CompositeEventLogger(listOf(logstashLogger, firebaseAnalyticsEventLoggerService))
    }

    @Singleton
    @Provides
    fun provideKeyValueSink(service: CrashlyticsCustomKeyLogger): KeyValueSink {
        return service
    }

    @Singleton
    @Provides
    @Named("LogcatLogger")
    fun provideAndroidLogger(service: AndroidLogger): Logger {
        return service
    }

    @Singleton
    @Provides
    fun provideBroadcastLogger(service: BroadcastLogger): Logger {
        return service
    }

    @Provides
    @Singleton
    fun provideMessageBus(service: MessagingService): MessageBus {
        return service
    }

    @Provides
    @Singleton
    fun provideCrashlyticsCallback(service: OttCrashlyticsService): ServiceInitializer {
        return service
    }

    @Provides
    @Singleton
    fun provideViewModelService(service: KeyValueCachingService<ViewModelBase>): Cache<ViewModelBase> {
        return service
    }
}
