package app.di;

import android.content.Context;

import storage.LogstashStorage;

/**
 * Supplies LogstashStorage from LogstashModule.provideLogstashStorage, which needs only a Context.
 * The Context is requested again on every get() call.
 */
public final class OptionsFactory implements Dc.a_2<LogstashStorage> {
    private final LogstashModule appModule;
    private final Dc.a_2<Context> contextProvider;

    public OptionsFactory(LogstashModule appModule, Dc.a_2<Context> contextProvider) {
        this.appModule = appModule;
        this.contextProvider = contextProvider;
    }

    public static LogstashStorage provideOptions(LogstashModule instance, Context context) {
        return hc.c_2.c(instance.provideLogstashStorage(context));
    }

    @Override
    public LogstashStorage get() {
        return provideOptions(this.appModule, this.contextProvider.get());
    }
}
