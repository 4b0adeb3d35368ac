/*
 * Supplies an RcCallback from AccountModule.provideAppUserIdProvider. It has no dependencies, so
 * each get() is one module call followed by a null check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import callbacks.RcCallback;

public final class BillingFactory implements Factory<RcCallback> {
    private final AccountModule module;

    public BillingFactory(AccountModule module) {
        this.module = module;
    }

    public static RcCallback create(AccountModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAppUserIdProvider());
    }

    @Override
    public RcCallback get() {
        return create(module);
    }
}
