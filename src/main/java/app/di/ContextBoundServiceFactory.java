/*
 * Yields an UpdateStore from MandatoryUpdateModule.provideMandatoryUpdateStatusManager, given the
 * Context that its provider returns. get() delegates to the static create, which rejects a null
 * module result through Preconditions.checkNotNullFromProvides.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import app.update3.UpdateStore;

public final class ContextBoundServiceFactory implements Factory<UpdateStore> {
    private final MandatoryUpdateModule module;
    private final Provider<Context> contextProvider;

    public ContextBoundServiceFactory(MandatoryUpdateModule mandatoryUpdateModule, Provider<Context> contextProvider) {
        this.module = mandatoryUpdateModule;
        this.contextProvider = contextProvider;
    }

    public static UpdateStore create(MandatoryUpdateModule mandatoryUpdateModule, Context context) {
        return Preconditions.checkNotNullFromProvides(mandatoryUpdateModule.provideMandatoryUpdateStatusManager(context));
    }

    @Override // Provider
    public UpdateStore get() {
        // The Context is fetched anew on every call; the factory itself holds no UpdateStore.
        return create(this.module, this.contextProvider.get());
    }
}
