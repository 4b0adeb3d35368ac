/*
 * Creates a LogstashStorage from a Context via LogstashModule.provideLogstashStorage. get()
 * resolves the Context each time and delegates to the static provideOptions.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import app.logstash.LogstashStorage;

public final class OptionsFactory implements Factory<LogstashStorage> {
    private final LogstashModule appModule;
    private final Provider<Context> contextProvider;

    public OptionsFactory(LogstashModule appModule, Provider<Context> contextProvider) {
        this.appModule = appModule;
        this.contextProvider = contextProvider;
    }

    public static LogstashStorage provideOptions(LogstashModule instance, Context context) {
        // A null storage from the module raises NullPointerException through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideLogstashStorage(context));
    }

    @Override
    public LogstashStorage get() {
        return provideOptions(this.appModule, this.contextProvider.get());
    }
}
