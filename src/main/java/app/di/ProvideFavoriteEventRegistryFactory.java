/*
 * Supplies FavoriteEventRegistry straight from
 * ServiceBindingsModule2.provideFavoriteEventRegistry, which takes no arguments. A null from the
 * module becomes a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.favorites.FavoriteEventRegistry;

public final class ProvideFavoriteEventRegistryFactory implements Factory<FavoriteEventRegistry> {
    private final ServiceBindingsModule2 module;

    public ProvideFavoriteEventRegistryFactory(ServiceBindingsModule2 serviceBindingsModule2) {
        this.module = serviceBindingsModule2;
    }

    public static FavoriteEventRegistry provideFavoriteEventRegistry(ServiceBindingsModule2 serviceBindingsModule2) {
        return Preconditions.checkNotNullFromProvides(serviceBindingsModule2.provideFavoriteEventRegistry());
    }

    @Override
    public FavoriteEventRegistry get() {
        // Nothing is cached here; each call invokes the module method again.
        return provideFavoriteEventRegistry(this.module);
    }
}
