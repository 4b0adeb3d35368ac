/*
 * Exposes a Context produced by passing an injected Context through AppModule.provideAppContext.
 * Consumers therefore receive whatever that method returns for the given Context.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

public final class ContextFactory implements Factory<Context> {
    private final AppModule androidModule;
    private final Provider<Context> contextProvider;

    public ContextFactory(AppModule androidModule, Provider<Context> contextProvider) {
        this.androidModule = androidModule;
        this.contextProvider = contextProvider;
    }

    public static Context provideContext(AppModule instance, Context context) {
        // A null from provideAppContext makes checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideAppContext(context));
    }

    @Override
    public Context get() {
        return provideContext(this.androidModule, this.contextProvider.get());
    }
}
