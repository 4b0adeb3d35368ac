package app.di;

import android.content.Context;

/**
 * Passes a Context through AppModule.provideAppContext. Input and output share the type Context,
 * so wiring this factory as its own contextProvider would make get() recurse without end.
 */
public final class ContextFactory implements Dc.a_2<Context> {
    private final AppModule androidModule;
    private final Dc.a_2<Context> contextProvider;

    public ContextFactory(AppModule androidModule, Dc.a_2<Context> contextProvider) {
        this.androidModule = androidModule;
        this.contextProvider = contextProvider;
    }

    public static Context provideContext(AppModule instance, Context context) {
        return hc.c_2.c(instance.provideAppContext(context));
    }

    @Override
    public Context get() {
        return provideContext(this.androidModule, this.contextProvider.get());
    }
}
